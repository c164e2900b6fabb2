/*
 * Unlike the other response types here, this one is not Serializable, and it pairs a StoryUsage
 * list with required paging state.
 */
package jp.jaldavel.app.player.data.api.response

import jp.jaldavel.app.player.model.Pagination

import com.google.gson.annotations.SerializedName

data class ResponseValueStoriesUsage(
    @field:SerializedName("stories")
    val stories: List<StoryUsage>,

    @field:SerializedName("pagination")
    val pagination: Pagination
)
