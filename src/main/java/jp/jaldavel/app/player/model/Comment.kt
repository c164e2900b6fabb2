/*
 * Holds one comment mapped from JSON by Gson key names, and is Serializable so it can be passed as
 * a whole; only the like count, like state, liked personality and reply count can change after
 * creation.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * コメント
 */
data class Comment(
    /** コメントID */
    @SerializedName("id")
    val id: Int,

    /** コメントしたユーザのviewId */
    @SerializedName("user_view_id")
    val userViewId: String,

    /** コメントしたユーザの名前 */
    @SerializedName("user_name")
    val userName: String,

    /** コメントしたユーザのアイコン */
    @SerializedName("user_image")
    val userImage: String?,

    /** コメントしたユーザが認証済みかどうか */
    @SerializedName("user_authorized")
    val userAuthorized: Boolean,

    /** コメント本文 */
    @SerializedName("comment")
    val comment: String,

    /** 投稿日時 */
    @SerializedName("post_date")
    val postDate: String,

    /** いいね数 */
    @SerializedName("like_count")
    var likeCount: Long,

    @SerializedName("liked_personality")
    var likedPersonality: LikedPersonality?,

    /** ログインユーザがいいねしているか */
    @SerializedName("is_liked")
    var isLiked: Boolean,

    /** 削除済みかどうか */
    @SerializedName("is_deleted")
    val isDeleted: Boolean,

    /** 投稿者がプレミアムユーザかどうか */
    @SerializedName("is_premium_user")
    val isPremiumUser: Boolean,

    @SerializedName("reply_count")
    var replyCount: Int
) : Serializable {

    /**
     * A comment is valid only when its text has at least one non-whitespace character, so an empty
     * or all-space comment returns false.
     */
    fun isValid(): Boolean {
        return comment.isNotBlank()
    }

    /**
     * Keeps likeCount and isLiked in step: liking an unliked comment with 5 likes gives 6 and
     * isLiked true, and unliking it then gives 5 again, so repeated calls with the same value
     * never move the count twice.
     */
    fun updateLike(isLike: Boolean) {
        // すでに同じ状態の時は何もしない
        if (isLiked == isLike) return

        if (isLike) {
            likeCount += 1
        } else {
            // The count has no lower bound here, so unliking at 0 gives -1.
            likeCount += -1
        }
        isLiked = isLike
    }
}
