package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The days of the week a channel usually publishes on. An irregular schedule names no fixed days.
 */
data class EstimateDow(
    @SerializedName("irregular") val irregular: Boolean,
    @SerializedName("monday") val monday: Boolean,
    @SerializedName("tuesday") val tuesday: Boolean,
    @SerializedName("wednesday") val wednesday: Boolean,
    @SerializedName("thursday") val thursday: Boolean,
    @SerializedName("friday") val friday: Boolean,
    @SerializedName("saturday") val saturday: Boolean,
    @SerializedName("sunday") val sunday: Boolean
) : Serializable
