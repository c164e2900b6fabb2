package jp.jaldavel.app.player.model

import og.c

/**
 * Wraps one required balance; no other wallet fields are kept here.
 */
data class CoinWallet(
    @c("balance")
    val balance: CoinBalance
)
