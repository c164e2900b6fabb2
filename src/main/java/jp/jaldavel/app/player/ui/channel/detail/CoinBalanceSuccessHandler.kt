package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.player.model.CoinWallet

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes with the wallet's total coin count, or 0 when it is missing.
 */
class CoinBalanceSuccessHandler(
    private val continuation: Continuation<Int>
) : (CoinWallet?) -> Unit {
    override fun invoke(wallet: CoinWallet?) {
        // A null wallet, balance or totalCoin each yield 0.
        val coinBalance = wallet?.balance?.totalCoin ?: 0
        continuation.resume(coinBalance)
    }
}
