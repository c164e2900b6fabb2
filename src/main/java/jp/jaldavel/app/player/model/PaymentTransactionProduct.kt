/*
 * Gson model of the product inside a purchase record; publisher defaults to null but may also be
 * absent when Gson builds the object, so callers must handle null.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

data class PaymentTransactionProduct(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("category")
    val category: PaymentTransactionProductCategory,
    @SerializedName("publish_date")
    val publishDate: String,
    @SerializedName("publisher")
    val publisher: PaymentTransactionProductPublisher? = null
)
