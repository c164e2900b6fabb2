/*
 * Gson request body for a premium channel order. It holds only store purchase details and price,
 * with no channel id field.
 */
package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName

data class OrderPremiumChannelRequest(
    @SerializedName("product_id")
    val productId: String,
    @SerializedName("package_name")
    val packageName: String,
    @SerializedName("purchase_token")
    val purchaseToken: String,
    @SerializedName("price")
    val price: Int
)
