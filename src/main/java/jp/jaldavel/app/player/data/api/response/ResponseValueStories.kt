/*
 * Holds stories from the "stories" key, and pagination is nullable, so a body without that key
 * leaves it null.
 */
package jp.jaldavel.app.player.data.api.response

import java.io.Serializable

import jp.jaldavel.app.player.model.Pagination
import jp.jaldavel.app.player.model.Story

import com.google.gson.annotations.SerializedName

data class ResponseValueStories(
    @field:SerializedName("stories")
    val stories: MutableList<Story>,

    @field:SerializedName("pagination")
    val pagination: Pagination?
) : Serializable
