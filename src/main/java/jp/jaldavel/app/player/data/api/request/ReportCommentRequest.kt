/*
 * Request body that pairs a comment id with free-text detail, written under snake_case JSON keys.
 */
package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName

data class ReportCommentRequest(
    @SerializedName("comment_id")
    val commentId: Int,
    @SerializedName("detail")
    val detail: String
)
