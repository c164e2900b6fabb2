package jp.jaldavel.app.player.data.api.response

import java.io.Serializable

import jp.jaldavel.app.player.model.Pagination
import jp.jaldavel.app.player.model.Story

import com.google.gson.annotations.SerializedName as c

/**
 * storyCount is its own field, not computed from stories.size here.
 */
data class ResponseValueStoriesOfSeries(
    @field:c("stories")
    val stories: List<Story>,

    @field:c("story_count")
    val storyCount: Int,

    @field:c("pagination")
    val pagination: Pagination?
) : Serializable
