/*
 * Top-level response that Gson fills with the CoinProduct list under the JSON key "products".
 */
package jp.jaldavel.app.player.data.api.response

import jp.jaldavel.app.player.model.CoinProduct
import com.google.gson.annotations.SerializedName

data class ResponseCoinProducts(
    @SerializedName("products")
    val products: List<CoinProduct>
)
