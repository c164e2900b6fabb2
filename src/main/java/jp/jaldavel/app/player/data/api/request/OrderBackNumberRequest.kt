package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName as c

/**
 * Same channel and month as OrderAvailableRequest, plus product, package, token and price.
 */
data class OrderBackNumberRequest(
    @c("channel_id")
    val channelId: Int,
    @c("target_month")
    val targetMonth: String,
    @c("product_id")
    val productId: String,
    @c("package_name")
    val packageName: String,
    @c("purchase_token")
    val purchaseToken: String,
    @c("price")
    val price: Int
)
