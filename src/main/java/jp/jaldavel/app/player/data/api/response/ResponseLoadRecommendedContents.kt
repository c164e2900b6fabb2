/*
 * Gson reads the nested "other_channels_of_works_for_completer" object into Channels, a named
 * group holding a list of channels.
 */
package jp.jaldavel.app.player.data.api.response

import jp.jaldavel.app.player.model.ChannelOfWorks

import com.google.gson.annotations.SerializedName

data class ResponseLoadRecommendedContents(
    @SerializedName("other_channels_of_works_for_completer")
    val otherChannelsOfWorksForCompleter: Channels
) {
    /**
     * Keeps the group's name together with its channel list.
     */
    data class Channels(
        @SerializedName("name")
        val name: String,
        @SerializedName("channels")
        val channels: List<ChannelOfWorks>
    )
}
