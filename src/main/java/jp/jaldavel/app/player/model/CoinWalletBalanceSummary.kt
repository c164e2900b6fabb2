package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c

/**
 * TotalCoin is a plain Int; no sign or range is enforced here.
 */
data class CoinWalletBalanceSummary(
    @c("total_coin")
    val totalCoin: Int
)
