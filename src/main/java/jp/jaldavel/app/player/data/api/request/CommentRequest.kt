/*
 * JSON body posting comment text for a story view id, with replyCommentId as its only nullable
 * field.
 */
package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName

data class CommentRequest(
    @SerializedName("story_view_id")
    val storyViewId: String,
    @SerializedName("reply_comment_id")
    val replyCommentId: Int?,
    @SerializedName("comment")
    val comment: String
)
