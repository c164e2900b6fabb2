package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

/**
 * One page of the coin history; cursor is null on the last page.
 */
data class CoinTransactions(
    @SerializedName("transactions")
    val transactions: List<CoinTransaction>,
    @SerializedName("cursor")
    val cursor: String?,
)
