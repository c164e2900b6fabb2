package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName as c

/**
 * storyId and liveId are both nullable, and nothing here requires exactly one of them.
 */
data class OrderSupportsRequest(
    @c("channel_id")
    val channelId: Int,
    @c("story_id")
    val storyId: Int?,
    @c("live_id")
    val liveId: Int?,
    @c("price")
    val price: Int,
    @c("message")
    val message: String,
    @c("item_id")
    val itemId: Int,
    @c("product_id")
    val productId: String,
    @c("package_name")
    val packageName: String,
    @c("purchase_token")
    val purchaseToken: String
)
