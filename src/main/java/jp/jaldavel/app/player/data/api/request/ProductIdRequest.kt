/*
 * Wraps a string product id, which Gson writes as the JSON key product_id.
 */
package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName

data class ProductIdRequest(
    @SerializedName("product_id")
    val productId: String
)
