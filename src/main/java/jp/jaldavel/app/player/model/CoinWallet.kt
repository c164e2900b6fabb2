/*
 * Wraps a single coin balance, read by Gson from the balance key.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

data class CoinWallet(
    @SerializedName("balance")
    val balance: CoinBalance
)
