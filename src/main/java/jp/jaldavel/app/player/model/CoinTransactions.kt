package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c

/**
 * One page of the coin history; cursor is null on the last page.
 */
data class CoinTransactions(
    @c("transactions")
    val transactions: List<CoinTransaction>,
    @c("cursor")
    val cursor: String?,
)
