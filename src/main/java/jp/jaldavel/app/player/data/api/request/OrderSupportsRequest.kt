/*
 * Gson request body for a support order, carrying a message and an item id. Story and live ids are
 * nullable, so a request may name either, both or neither beside the required channel id, price
 * and store purchase data.
 */
package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName

data class OrderSupportsRequest(
    @SerializedName("channel_id")
    val channelId: Int,
    @SerializedName("story_id")
    val storyId: Int?,
    @SerializedName("live_id")
    val liveId: Int?,
    @SerializedName("price")
    val price: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("item_id")
    val itemId: Int,
    @SerializedName("product_id")
    val productId: String,
    @SerializedName("package_name")
    val packageName: String,
    @SerializedName("purchase_token")
    val purchaseToken: String
)
