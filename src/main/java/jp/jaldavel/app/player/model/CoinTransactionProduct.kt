/*
 * Describes the product in a coin transaction, mapped by Gson from JSON keys; only expiry is
 * nullable and defaults to null, the other four fields are declared non-null.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

data class CoinTransactionProduct(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("category")
    val category: CoinTransactionProductCategory,
    @SerializedName("publish_date")
    val publishDate: String,
    @SerializedName("expiry")
    val expiry: ProductExpiry? = null,
)
