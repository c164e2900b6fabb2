package jp.jaldavel.app.player.data.api.response

import java.io.Serializable

import jp.jaldavel.app.player.model.Pagination
import jp.jaldavel.app.player.model.Story

import com.google.gson.annotations.SerializedName as c

/**
 * pagination is nullable here, so callers must handle its absence.
 */
data class ResponseValueStories(
    @field:c("stories")
    val stories: MutableList<Story>,

    @field:c("pagination")
    val pagination: Pagination?
) : Serializable
