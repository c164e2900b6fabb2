package jp.jaldavel.app.player.data.api.response

import jp.jaldavel.app.player.model.Pagination

import com.google.gson.annotations.SerializedName as c

/**
 * Unlike its sibling responses, this class does not implement Serializable.
 */
data class ResponseValueStoriesUsage(
    @field:c("stories")
    val stories: List<StoryUsage>,

    @field:c("pagination")
    val pagination: Pagination
)
