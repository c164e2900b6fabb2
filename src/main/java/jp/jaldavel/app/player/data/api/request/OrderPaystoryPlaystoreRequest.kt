package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName as c

/**
 * storyId is nullable, so this request can be built without a story.
 */
data class OrderPaystoryPlaystoreRequest(
    @c("story_id")
    val storyId: Int?,
    @c("price")
    val price: Int,
    @c("product_id")
    val productId: String,
    @c("package_name")
    val packageName: String,
    @c("purchase_token")
    val purchaseToken: String
)
