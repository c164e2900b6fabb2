package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/**
 * Guests is the only nullable field, so a live with no guests may carry null rather than an empty
 * list.
 */
data class Live(
    @c("id")
    val id: Int,
    @c("view_id")
    val viewId: String,
    @c("type")
    val type: String,
    @c("title")
    val title: String,
    @c("comment")
    val comment: String,
    @c("comment_url")
    val commentUrl: String,
    @c("reserve_date")
    val reserveDate: String,
    @c("status")
    val status: String,
    @c("is_recording")
    val isRecording: Boolean,
    @c("start_at")
    val startAt: String,
    @c("end_at")
    val endAt: String,
    @c("pinned_letter_text")
    val pinnedLetterText: String,
    @c("host")
    val host: LiveHost,
    @c("guests")
    val guests: List<LiveParticipant>?,
    @c("number_of_listeners")
    val numberOfListeners: Int,
    @c("total_number_of_listeners")
    val totalNumberOfListeners: Int,
    @c("share_url")
    val shareUrl: String,
    @c("is_subscribe")
    val isSubscribe: Boolean,
    @c("max_live_minutes")
    val maxLiveMinutes: Long
) : Serializable {
    fun isPremium(): Boolean {
        return type == LiveType.PREMIUM.value
    }

    /**
     * Any status string outside the four known values maps to NONE instead of failing.
     */
    fun isStatus(): LiveStatus = when (status) {
        LiveStatus.RESERVED.value -> LiveStatus.RESERVED
        LiveStatus.ON_AIR.value -> LiveStatus.ON_AIR
        LiveStatus.ENDED.value -> LiveStatus.ENDED
        LiveStatus.CANCELED.value -> LiveStatus.CANCELED
        else -> LiveStatus.NONE
    }

    /**
     * Unrecognised type strings fall back to UNKNOWN.
     */
    fun isType(): LiveType = when (type) {
        LiveType.REGULAR.value -> LiveType.REGULAR
        LiveType.PREMIUM.value -> LiveType.PREMIUM
        else -> LiveType.UNKNOWN
    }

    /**
     * Only a premium live can need purchase, and only while the user is not subscribed; a regular
     * live never does.
     */
    fun needsPurchase(): Boolean {
        if (!isPremium()) return false
        return !isSubscribe
    }
}
