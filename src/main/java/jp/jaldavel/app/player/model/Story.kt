/*
 * Holds one story as decoded from JSON through Gson field names, along with its chapters, price
 * and the user's state such as purchase, like, clip and play logs. Rules over publicType,
 * isPurchased, isStay and isPlayable decide whether the story can be played or must be bought.
 * Play progress is found by adding up chapter voice durations and play-log maxima. The only fields
 * that change after decoding are the like, clip and this-month fields, which the update methods
 * set in place, so every holder of the same instance sees the change.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName
import jp.jaldavel.app.core.utils.toYearMonthKey

import java.io.Serializable

/**
 * Implements java.io.Serializable, so every nested type it holds (Price, Chapter, StoryHashTag and
 * the types inside them) must be serializable too, or Java serialization fails at runtime.
 */
data class Story(
    @SerializedName("id") val id: Int,
    @SerializedName("view_id") val viewId: String,
    @SerializedName("name") val name: String,
    @SerializedName("description") var description: String?,
    @SerializedName("published") val published: String,
    @SerializedName("bgm_type") val bgmType: String,
    @SerializedName("effect_type") val effectType: String,
    @SerializedName("share_url") val shareUrl: String,
    @SerializedName("like_count") var likeCount: Long,
    @SerializedName("comment_count") var commentCount: Long,
    @SerializedName("play_count") val playCount: Long,
    @SerializedName("play_time") val playTime: Long,
    @SerializedName("public_type") val publicType: Int,
    @SerializedName("price") val price: Price,
    @SerializedName("is_purchased") val isPurchased: Boolean,
    @SerializedName("is_completed") val isCompleted: Boolean,
    @SerializedName("is_clipped") var isClipped: Boolean,
    @SerializedName("is_liked") var isLike: Boolean,
    @SerializedName("backnumber") val backNumber: String?,
    @SerializedName("chapters") val chapters: List<Chapter>?,
    @SerializedName("hashtags") val hashtags: List<StoryHashTag>?,
    @SerializedName("last_play_date") val lastPlayDate: String?,
    @SerializedName("this_month") var thisMonth: String? = null,
    @SerializedName("is_trial_listening") val isTrialListening: Boolean,
    @SerializedName("is_stay") val isStay: Boolean,
    @SerializedName("is_playable") val isPlayable: Boolean?,
    @SerializedName("playable_expired") val playableExpired: String?,
    @SerializedName("is_url_only") val isUrlOnly: Boolean?,
    @SerializedName("is_stay_free_ticket") val isStayFreeTicket: Boolean = false,    // チケットで再生中
    @SerializedName("is_latest") val isLatest: Boolean = false                      // 最新ボイス
) : Serializable {

    companion object {

        const val BGM_TYPE_DEFAULT = "default"
        const val BGM_TYPE_BGM1 = "bgm1"
        const val BGM_TYPE_BGM2 = "bgm2"
        const val BGM_TYPE_BGM3 = "bgm3"
        const val BGM_TYPE_BGM4 = "bgm4"

        /**
         * BGM_TYPE_NONE and EFFECT_TYPE_NONE share the value "none", and the two DEFAULT constants
         * share "default", so a bgm value and an effect value can only be told apart by the field
         * they come from.
         */
        const val BGM_TYPE_NONE = "none"
        const val EFFECT_TYPE_DEFAULT = "default"
        const val EFFECT_TYPE_EFFECT1 = "effect1"
        const val EFFECT_TYPE_EFFECT2 = "effect2"
        const val EFFECT_TYPE_EFFECT3 = "effect3"
        const val EFFECT_TYPE_EFFECT4 = "effect4"
        const val EFFECT_TYPE_NONE = "none"

        /**
         * Builds a fixed sample story with two chapters. Its numbers give a worked case for the
         * totals below: the durations add to 20400 + 550520 = 570920, the play maxima add to 20515
         * + 550520 = 571035, and so isPlayAll() returns true.
         */
        fun mock() = Story(
            id = 1,
            viewId = "c9wkdi96e",
            name = "#26 新撰組との出会い 　宝塚OGのサンプル",
            description = null,
            published = "2020 - 11 - 30 T12 :00:14+09:00",
            bgmType = BGM_TYPE_DEFAULT,
            effectType = EFFECT_TYPE_DEFAULT,
            shareUrl = "https://dev.sample.example/channel/1164/111173",
            likeCount = 1,
            commentCount = 0,
            playCount = 170L,
            playTime = 27425832L,
            publicType = 0,
            price = Price(webPrice = 0, appPrice = 0, coinPrice = 0),
            isPurchased = false,
            isCompleted = false,
            isClipped = false,
            isLike = false,
            backNumber = null,
            chapters = listOf(
                Chapter(
                    id = 1,
                    name = "opening",
                    attachedUrl = "",
                    attachedImage = "",
                    isCompleted = true,
                    playCount = 58,
                    article = null,
                    voice = Voice(
                        id = 482645,
                        duration = 20400L,
                        file = "https://files.dev.sample.example/voice/hls/normalized/2020/11/29/52b08cb5a390956e536d6e7a63a003b2/audio.m3u8",
                        recorded = "2020 - 11 - 29 T23 :11:45 + 09:00"
                    ),
                    playLog = PlayLog(
                        lastPlayTime = 3603,
                        maxPlayTime = 20515
                    )
                ),
                Chapter(
                    id = 2,
                    name = "♛ 全国ツアー 　星影の人 ！ 新撰組 　刀の行方 、、、",
                    attachedUrl = "",
                    attachedImage = "",
                    isCompleted = true,
                    playCount = 44,
                    article = null,
                    voice = Voice(
                        id = 482649,
                        duration = 550520L,
                        file = "https://files.dev.sample.example/voice/hls/normalized/2020/11/29/01ef953528a7c2381436698078cdcba0/audio.m3u8",
                        recorded = "2020-11-29T23:36:52+09:00"
                    ),
                    playLog = PlayLog(
                        lastPlayTime = 179594,
                        maxPlayTime = 550520
                    )
                )
            ),
            hashtags = null,
            lastPlayDate = "2020-11-29T23:41:56+09:00",
            isTrialListening = false,
            isStay = false,
            isPlayable = null,
            playableExpired = null,
            isUrlOnly = false,
            isStayFreeTicket = false,
            isLatest = false
        )
    }

    fun hasHashTags() = !hashtags.isNullOrEmpty()

    // A stay story plays only when isPlayable is exactly true, so a null isPlayable blocks it. For
    // a free (REGULAR) story, isStay must be false. Example: with isStay true and isPlayable null,
    // every clause is false unless the story is also a purchased PREMIUM or PAYSTORY story.
    fun isAblePlay(): Boolean =
        (PublicType.REGULAR.type == publicType && !isStay) ||            // 無料コンテンツ
            (PublicType.PREMIUM.type == publicType && isPurchased) ||   // プレミアム購入済み
            (PublicType.PAYSTORY.type == publicType && isPurchased) ||  // ペイ購入済み
            (isStay && isPlayable == true)                              // ステイ再生可能

    // This is not simply the negation of isAblePlay. A stay story with isPlayable null matches
    // neither method. A purchased PREMIUM story that is also stay with isPlayable false matches
    // both.
    fun isNeedsPurchase(): Boolean =
        (!isPurchased && PublicType.PREMIUM.type == publicType) || // プレミアム未購入
            (!isPurchased && PublicType.PAYSTORY.type == publicType) || // ペイ購入未
            (isStay && isPlayable == false)                             // ステイ再生不可能

    // Leaves out the stay rule. A stay story with isPlayable false and no PAYSTORY type gives
    // false here, even though isNeedsPurchase() gives true.
    fun isNeedsPurchasePayStory(): Boolean =
        (!isPurchased && PublicType.PAYSTORY.type == publicType) // ペイ購入未

    fun isNeedsPurchasePremium(): Boolean =
        !isPurchased && PublicType.PREMIUM.type == publicType // プレミアム未購入

    // Compares only viewId, not id. A null argument gives false.
    fun isNextStory(story: Story?) = story != null && viewId == story.viewId

    /**
     * 再生した時間 >= ストーリーの保存時間であること
     * */
    fun isPlayAll() = totalMaxTimePlay() >= totalDurationStory()

    // Each duration is made a Double before the sum and the total is cut back to a Long. Chapters
    // with a null voice or duration add 0, and a null chapter list gives 0.
    fun totalDurationStory(): Long =
        chapters?.sumOf { it.voice?.duration?.toDouble() ?: 0.0 }?.toLong() ?: 0L

    // A missing playLog or maxPlayTime counts as 0. With null chapters both totals are 0, so
    // isPlayAll() returns true.
    fun totalMaxTimePlay(): Long =
        chapters?.sumOf { it.playLog?.maxPlayTime ?: 0 }?.toLong() ?: 0L

    fun updateClipped(isClipped: Boolean) {
        // The early return keeps a repeated call from doing any work, just as in updateLiked.
        if (this.isClipped == isClipped) return
        this.isClipped = isClipped
    }

    fun updateLiked(isLike: Boolean) {
        // Without this guard a second updateLiked(true) would count the like twice. With likeCount
        // 1, updateLiked(true) gives 2, and calling it again keeps 2.
        if (this.isLike == isLike) return
        // Moves likeCount by one in the direction of the new state. The value can go below zero if
        // isLike is true while the decoded likeCount is 0.
        this.likeCount += if (isLike) +1 else -1
        this.isLike = isLike
    }

    fun updateThisMonth() {
        // Only a PREMIUM story with a null or empty backNumber gets a value. In every other case
        // thisMonth keeps whatever it held before, which is null unless the JSON or an earlier
        // call set it.
        if (PublicType.PREMIUM.type == publicType && backNumber.isNullOrEmpty()) {
            thisMonth = published.toYearMonthKey()
        }
    }
}
