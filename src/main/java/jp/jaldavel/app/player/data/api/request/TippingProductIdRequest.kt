/*
 * Like ProductIdRequest, but Gson writes the id under tipping_product_id instead.
 */
package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName

data class TippingProductIdRequest(
    @SerializedName("tipping_product_id")
    val tippingProductId: String
)
