/*
 * Turns a loaded coin wallet into its total coin count and resumes the waiting coroutine with it.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import jp.jaldavel.app.player.model.CoinWallet
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class CoinBalanceSuccessHandler(
    val continuation: Continuation<Int>
): Function1<CoinWallet?, Unit> {
    override fun invoke(it: CoinWallet?) {
        // A null wallet, balance or total collapses to 0, the same value the error path gives.
        val coin = (it?.balance?.totalCoin) ?: 0
        this.continuation.resume(coin)
    }
}
