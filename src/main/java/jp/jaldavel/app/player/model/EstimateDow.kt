package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/**
 * The days of the week a channel usually publishes on. An irregular schedule names no fixed days.
 */
data class EstimateDow(
    @c("irregular") val irregular: Boolean,
    @c("monday") val monday: Boolean,
    @c("tuesday") val tuesday: Boolean,
    @c("wednesday") val wednesday: Boolean,
    @c("thursday") val thursday: Boolean,
    @c("friday") val friday: Boolean,
    @c("saturday") val saturday: Boolean,
    @c("sunday") val sunday: Boolean
) : Serializable
