/*
 * Dispatches a CoinWallet Resource through handleApiDefault to callbacks that resume the same Int
 * continuation with a coin total.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.model.CoinWallet
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlin.coroutines.Continuation

class GetCoinBalanceResponseCallback(
    private val continuation: Continuation<Int>
) : (Resource<CoinWallet>) -> Unit {
    override fun invoke(response: Resource<CoinWallet>) {
        // The loading handler does nothing, which leaves resuming the continuation to the success
        // or error callback.
        response.handleApiDefault(
            onSuccess = GetCoinBalanceSuccessCallback(continuation),
            onError = GetCoinBalanceErrorCallback(continuation),
            onLoading = GetCoinBalanceNoOp
        )
    }
}
