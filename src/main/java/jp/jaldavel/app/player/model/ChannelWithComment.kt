/*
 * Maps the view_id, image, name and is_comment_approval JSON keys onto properties through Gson's
 * SerializedName; only image is nullable.
 */
package jp.jaldavel.app.player.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class ChannelWithComment(
    @SerializedName("view_id")
    val viewId: String,
    @SerializedName("image")
    val image: String?,
    @SerializedName("name")
    val name: String,
    @SerializedName("is_comment_approval")
    val isCommentApproval: Boolean,
) : Serializable
