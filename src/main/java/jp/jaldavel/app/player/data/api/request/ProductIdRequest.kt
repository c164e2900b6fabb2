package jp.jaldavel.app.player.data.api.request

/**
 * The product id is a String, unlike the Int ids in the story and comment requests.
 */
data class ProductIdRequest(
    @og.c("product_id")
    val productId: String
)
