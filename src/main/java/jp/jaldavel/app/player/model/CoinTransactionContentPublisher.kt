package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c

/**
 * The channel that published what the coins were spent on.
 */
data class CoinTransactionContentPublisher(
    @c("id")
    val id: String,
    @c("name")
    val name: String,
)
