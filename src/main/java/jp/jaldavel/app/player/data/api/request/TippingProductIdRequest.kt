package jp.jaldavel.app.player.data.api.request

/**
 * This is a separate type from ProductIdRequest even though both hold one String id.
 */
data class TippingProductIdRequest(
    @og.c("tipping_product_id")
    val tippingProductId: String
)
