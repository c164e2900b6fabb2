package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c

/**
 * Expiry defaults to null; both dates stay raw strings, never parsed here.
 */
data class CoinTransactionProduct(
    @c("id")
    val id: String,
    @c("name")
    val name: String,
    @c("category")
    val category: CoinTransactionProductCategory,
    @c("publish_date")
    val publishDate: String,
    @c("expiry")
    val expiry: ProductExpiry? = null,
)
