/*
 * On success, resumes the waiting coroutine with the wallet's total coin count.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.model.CoinWallet
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class GetCoinBalanceSuccessCallback(
    private val continuation: Continuation<Int>
) : (CoinWallet?) -> Unit {
    override fun invoke(result: CoinWallet?) {
        // A null wallet, balance or total resumes with 0; a totalCoin of 12 resumes with 12.
        continuation.resume(result?.balance?.totalCoin ?: 0)
    }
}
