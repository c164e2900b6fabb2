/*
 * Gson request body for a back-number order. It carries the channel and target month plus the
 * store product id, app package name, purchase token and integer price.
 */
package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName

data class OrderBackNumberRequest(
    @SerializedName("channel_id")
    val channelId: Int,
    @SerializedName("target_month")
    val targetMonth: String,
    @SerializedName("product_id")
    val productId: String,
    @SerializedName("package_name")
    val packageName: String,
    @SerializedName("purchase_token")
    val purchaseToken: String,
    @SerializedName("price")
    val price: Int
)
