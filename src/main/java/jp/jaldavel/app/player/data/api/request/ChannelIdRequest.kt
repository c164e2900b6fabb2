/*
 * JSON body with a single channel_id, shared by the premium plan and order calls.
 */
package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName

data class ChannelIdRequest(
        @SerializedName("channel_id")
        val channelId: Int
)
