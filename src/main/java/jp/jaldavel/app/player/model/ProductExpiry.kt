package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c

/**
 * When the coins of a transaction expire; status is expired or not_expired.
 */
data class ProductExpiry(
    @c("status")
    val status: String,
    @c("date")
    val date: String,
)
