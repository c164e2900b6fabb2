/*
 * Gson model of a paid story product with its id, its name and an integer price.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

data class PaystoryProduct(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("price")
    val price: Int
)
