/*
 * Holds a stories list, an Int total read from "story_count", and paging state that may be null.
 */
package jp.jaldavel.app.player.data.api.response

import java.io.Serializable

import jp.jaldavel.app.player.model.Pagination
import jp.jaldavel.app.player.model.Story

import com.google.gson.annotations.SerializedName

/**
 * storyCount is a primitive Int, so if "story_count" is missing, Gson leaves it at 0.
 */
data class ResponseValueStoriesOfSeries(
    @field:SerializedName("stories")
    val stories: List<Story>,

    @field:SerializedName("story_count")
    val storyCount: Int,

    @field:SerializedName("pagination")
    val pagination: Pagination?
) : Serializable
