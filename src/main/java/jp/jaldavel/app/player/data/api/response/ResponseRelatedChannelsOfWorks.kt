package jp.jaldavel.app.player.data.api.response

import jp.jaldavel.app.player.model.ChannelOfWorks
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * The works related to a channel, under the name of their production committee.
 */
data class ResponseRelatedChannelsOfWorks(
    @JsonKey("name")
    val name: String?,
    @JsonKey("channels")
    val channels: List<ChannelOfWorks>?
)
