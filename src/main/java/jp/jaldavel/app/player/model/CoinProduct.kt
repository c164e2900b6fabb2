/*
 * Describes a coin product as Gson reads it: a product_id string, a cash price in whole units, and
 * a UniversalCoinProduct with its coin details.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

data class CoinProduct (
    /** product id */
    @SerializedName(value = "product_id") val productId: String,
    /** 現金価格 */
    @SerializedName(value = "price") val price: Int,
    /** コイン情報 */
    @SerializedName(value = "coin") val coin: UniversalCoinProduct,

)
