/*
 * JSON body carrying one comment id under the key comment_id.
 */
package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName

data class BlockCommentRequest(
    @SerializedName("comment_id")
    val commentId: Int
)
