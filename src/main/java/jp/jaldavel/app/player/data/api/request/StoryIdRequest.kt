package jp.jaldavel.app.player.data.api.request

/**
 * This takes a single Int story id, while StoryIdsRequest takes a list of them.
 */
data class StoryIdRequest(
    @og.c("story_id")
    val storyId: Int
)
