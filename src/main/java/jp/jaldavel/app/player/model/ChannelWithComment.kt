package jp.jaldavel.app.player.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c

/**
 * Only image may be null; the other fields are required.
 */
data class ChannelWithComment(
    @c("view_id")
    val viewId: String,
    @c("image")
    val image: String?,
    @c("name")
    val name: String,
    @c("is_comment_approval")
    val isCommentApproval: Boolean,
) : Serializable
