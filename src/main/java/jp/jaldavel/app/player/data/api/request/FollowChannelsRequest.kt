/*
 * JSON body sending a list of channel view ids under channel_view_ids.
 */
package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName

data class FollowChannelsRequest(
    @SerializedName("channel_view_ids")
    val channelViewIds: List<String>
)
