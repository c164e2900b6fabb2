package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c

import java.io.Serializable

/**
 * コメント
 */
data class Comment(
    /** コメントID */
    @c("id")
    val id: Int,

    /** コメントしたユーザのviewId */
    @c("user_view_id")
    val userViewId: String,

    /** コメントしたユーザの名前 */
    @c("user_name")
    val userName: String,

    /** コメントしたユーザのアイコン */
    @c("user_image")
    val userImage: String?,

    /** コメントしたユーザが認証済みかどうか */
    @c("user_authorized")
    val userAuthorized: Boolean,

    /** コメント本文 */
    @c("comment")
    val comment: String,

    /** 投稿日時 */
    @c("post_date")
    val postDate: String,

    /** いいね数 */
    @c("like_count")
    var likeCount: Long,

    @c("liked_personality")
    var likedPersonality: LikedPersonality?,

    /** ログインユーザがいいねしているか */
    @c("is_liked")
    var isLiked: Boolean,

    /** 削除済みかどうか */
    @c("is_deleted")
    val isDeleted: Boolean,

    /** 投稿者がプレミアムユーザかどうか */
    @c("is_premium_user")
    val isPremiumUser: Boolean,

    @c("reply_count")
    var replyCount: Int
) : Serializable {

    /**
     * Whitespace-only text also counts as invalid, whatever the other fields hold.
     */
    fun isValid(): Boolean {
        return comment.isNotBlank()
    }

    /**
     * A repeated call with the current state is a no-op, so the count moves once per toggle.
     */
    fun updateLike(isLike: Boolean) {
        // すでに同じ状態の時は何もしない
        if (isLiked == isLike) return

        // Only real toggles get here, e.g. unliked with 3 likes becomes liked with 4.
        if (isLike) {
            likeCount += 1
        } else {
            likeCount += -1
        }
        isLiked = isLike
    }
}
