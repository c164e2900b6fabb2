package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c

/**
 * Wraps one required balance; no other wallet fields are kept here.
 */
data class CoinWallet(
    @c("balance")
    val balance: CoinBalance
)
