/*
 * Wraps the single Comment that Gson decodes from the response's "comment" key.
 */
package jp.jaldavel.app.player.data.api.response

import java.io.Serializable

import jp.jaldavel.app.player.model.Comment

import com.google.gson.annotations.SerializedName

data class ResponseValuePostComment(
    @field:SerializedName("comment")
    val comment: Comment
) : Serializable
