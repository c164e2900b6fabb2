package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName as c

/**
 * Carries only channel and month, with no product, token or price fields.
 */
data class OrderAvailableRequest(
    @c("channel_id")
    val channelId: Int,
    @c("target_month")
    val targetMonth: String
)
