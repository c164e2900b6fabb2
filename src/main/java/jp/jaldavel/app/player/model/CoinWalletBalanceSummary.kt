/*
 * Carries the total coin count, read by Gson from the total_coin key.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

data class CoinWalletBalanceSummary(
    @SerializedName("total_coin")
    val totalCoin: Int
)
