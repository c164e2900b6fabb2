package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName as c

/**
 * Carries no channel or story id, only product, package, token and price.
 */
data class OrderPremiumChannelRequest(
    @c("product_id")
    val productId: String,
    @c("package_name")
    val packageName: String,
    @c("purchase_token")
    val purchaseToken: String,
    @c("price")
    val price: Int
)
