package jp.jaldavel.app.player.data.api.request

/**
 * The ids keep their list order, and an empty list is allowed by this type.
 */
data class StoryIdsRequest(
    @og.c("story_ids")
    val storyIds: List<Int>
)
