package jp.jaldavel.app.player.data.api.request

/**
 * The detail field can be any String, including an empty one.
 */
data class ReportCommentRequest(
    @og.c("comment_id")
    val commentId: Int,
    @og.c("detail")
    val detail: String
)
