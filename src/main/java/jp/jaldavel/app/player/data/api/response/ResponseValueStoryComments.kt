/*
 * Holds a page of Comment objects from "comments", and pagination is nullable, so it stays null
 * when the body leaves that key out.
 */
package jp.jaldavel.app.player.data.api.response

import java.io.Serializable

import jp.jaldavel.app.player.model.Comment
import jp.jaldavel.app.player.model.Pagination

import com.google.gson.annotations.SerializedName

data class ResponseValueStoryComments(
    @field:SerializedName("comments")
    val comments: List<Comment>,

    @field:SerializedName("pagination")
    val pagination: Pagination?
) : Serializable
