package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName as c

/**
 * The detail field can be any String, including an empty one.
 */
data class ReportCommentRequest(
    @c("comment_id")
    val commentId: Int,
    @c("detail")
    val detail: String
)
