/*
 * Gson request body for a per-story store order. The story_id may be null, while the product id,
 * package name and token identify the purchase.
 */
package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName

data class OrderPaystoryPlaystoreRequest(
    @SerializedName("story_id")
    val storyId: Int?,
    @SerializedName("price")
    val price: Int,
    @SerializedName("product_id")
    val productId: String,
    @SerializedName("package_name")
    val packageName: String,
    @SerializedName("purchase_token")
    val purchaseToken: String
)
