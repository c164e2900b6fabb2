/*
 * Holds one live broadcast read from JSON by Gson, each property bound to its SerializedName key.
 * The type and status strings are kept raw; the methods below map them onto LiveType and
 * LiveStatus by comparing with each enum constant's value, and needsPurchase builds on the premium
 * check.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Live(
    @SerializedName("id")
    val id: Int,
    @SerializedName("view_id")
    val viewId: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("comment")
    val comment: String,
    @SerializedName("comment_url")
    val commentUrl: String,
    @SerializedName("reserve_date")
    val reserveDate: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("is_recording")
    val isRecording: Boolean,
    @SerializedName("start_at")
    val startAt: String,
    @SerializedName("end_at")
    val endAt: String,
    @SerializedName("pinned_letter_text")
    val pinnedLetterText: String,
    @SerializedName("host")
    val host: LiveHost,
    @SerializedName("guests")
    val guests: List<LiveParticipant>?,
    @SerializedName("number_of_listeners")
    val numberOfListeners: Int,
    @SerializedName("total_number_of_listeners")
    val totalNumberOfListeners: Int,
    @SerializedName("share_url")
    val shareUrl: String,
    @SerializedName("is_subscribe")
    val isSubscribe: Boolean,
    @SerializedName("max_live_minutes")
    val maxLiveMinutes: Long
) : Serializable {
    fun isPremium(): Boolean {
        return type == LiveType.PREMIUM.value
    }

    /**
     * Matching is exact string equality, so any status not equal to one of the four listed values
     * yields NONE rather than an error.
     */
    fun isStatus(): LiveStatus = when (status) {
        LiveStatus.RESERVED.value -> LiveStatus.RESERVED
        LiveStatus.ON_AIR.value -> LiveStatus.ON_AIR
        LiveStatus.ENDED.value -> LiveStatus.ENDED
        LiveStatus.CANCELED.value -> LiveStatus.CANCELED
        else -> LiveStatus.NONE
    }

    /**
     * Type strings other than the regular and premium values map to UNKNOWN instead of throwing.
     */
    fun isType(): LiveType = when (type) {
        LiveType.REGULAR.value -> LiveType.REGULAR
        LiveType.PREMIUM.value -> LiveType.PREMIUM
        else -> LiveType.UNKNOWN
    }

    /**
     * True only for a premium live the user is not subscribed to; a regular or unknown type
     * returns false whatever isSubscribe holds.
     */
    fun needsPurchase(): Boolean {
        if (!isPremium()) return false
        return !isSubscribe
    }
}
