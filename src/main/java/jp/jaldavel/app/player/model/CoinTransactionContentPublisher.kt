package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

/**
 * The channel that published what the coins were spent on.
 */
data class CoinTransactionContentPublisher(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
)
