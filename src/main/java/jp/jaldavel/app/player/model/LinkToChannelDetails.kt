package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

/** Where a banner of type link_to_channel leads. */
data class LinkToChannelDetails(
    @SerializedName("channel_id")
    val channelId: String
)
