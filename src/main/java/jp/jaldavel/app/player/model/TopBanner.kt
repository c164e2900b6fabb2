package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/**
 * Java serialization also writes channel, so a non-null Channel must be Serializable.
 */
data class TopBanner (
    @c("id") val bannerId: Int,
    @c("campaign_name") val campaignName: String,
    @c("image") val image: String,
    @c("url") val url: String,
    @c("is_immediate_play") val isImmediatePlay: Boolean,
    @c("channel") val channel: Channel?
) : Serializable
