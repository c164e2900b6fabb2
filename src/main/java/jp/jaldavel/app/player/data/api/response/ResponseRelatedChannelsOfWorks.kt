package jp.jaldavel.app.player.data.api.response

import jp.jaldavel.app.player.model.ChannelOfWorks
import com.google.gson.annotations.SerializedName

/**
 * The works related to a channel, under the name of their production committee.
 */
data class ResponseRelatedChannelsOfWorks(
    @SerializedName("name")
    val name: String?,
    @SerializedName("channels")
    val channels: List<ChannelOfWorks>?
)
