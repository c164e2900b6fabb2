package jp.jaldavel.app.player.data.api.response

import java.io.Serializable

import jp.jaldavel.app.player.model.Comment
import jp.jaldavel.app.player.model.Pagination

import com.google.gson.annotations.SerializedName as c

/**
 * pagination is nullable; check for null before reading any of it.
 */
data class ResponseValueStoryComments(
    @field:c("comments")
    val comments: List<Comment>,

    @field:c("pagination")
    val pagination: Pagination?
) : Serializable
