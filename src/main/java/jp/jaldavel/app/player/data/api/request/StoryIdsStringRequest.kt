package jp.jaldavel.app.player.data.api.request

/**
 * This carries the same story ids as StoryIdsRequest, but as Strings, so pick the type the call
 * expects.
 */
data class StoryIdsStringRequest(
    @og.c("story_ids")
    val storyIdsString: List<String>
)
