/*
 * Describes a top banner read from JSON; the id key fills bannerId, and channel may be null.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable lets Java serialization write it, which also needs Channel to be serializable
 * whenever it is non-null.
 */
data class TopBanner (
    @SerializedName("id") val bannerId: Int,
    @SerializedName("campaign_name") val campaignName: String,
    @SerializedName("image") val image: String,
    @SerializedName("url") val url: String,
    @SerializedName("is_immediate_play") val isImmediatePlay: Boolean,
    @SerializedName("channel") val channel: Channel?
) : Serializable
