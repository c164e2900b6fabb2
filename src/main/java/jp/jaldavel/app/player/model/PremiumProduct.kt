/*
 * A product's id, name and integer price, mapped from JSON keys by Gson.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

data class PremiumProduct(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("price") val price: Int
)
