/*
 * Gson request body that pairs an integer channel id with a target month string.
 */
package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName

data class OrderAvailableRequest(
    @SerializedName("channel_id")
    val channelId: Int,
    @SerializedName("target_month")
    val targetMonth: String
)
