package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c

/**
 * What the coins of a transaction were spent on, such as a story, and its publisher.
 */
data class CoinTransactionContent(
    @c("id")
    val id: String,
    @c("description")
    val description: String,
    @c("type")
    val type: String,
    @c("publisher")
    val publisher: CoinTransactionContentPublisher,
)
