package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

/**
 * What the coins of a transaction were spent on, such as a story, and its publisher.
 */
data class CoinTransactionContent(
    @SerializedName("id")
    val id: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("publisher")
    val publisher: CoinTransactionContentPublisher,
)
