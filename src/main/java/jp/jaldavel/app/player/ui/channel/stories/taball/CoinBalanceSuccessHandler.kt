package jp.jaldavel.app.player.ui.channel.stories.taball

import jp.jaldavel.app.player.model.CoinWallet
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Success handler for getCoinBalance.
 * Returns total coin balance on successful response, or 0 when absent.
 */
internal class CoinBalanceSuccessHandler(
    private val continuation: Continuation<Int>
) : (CoinWallet?) -> Unit {
    override fun invoke(coinWallet: CoinWallet?) {
        // A missing wallet or balance yields 0, so callers always receive a number.
        continuation.resume(coinWallet?.balance?.totalCoin ?: 0)
    }
}
