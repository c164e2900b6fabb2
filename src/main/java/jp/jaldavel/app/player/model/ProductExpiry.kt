package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

/**
 * When the coins of a transaction expire; status is expired or not_expired.
 */
data class ProductExpiry(
    @SerializedName("status")
    val status: String,
    @SerializedName("date")
    val date: String,
)
