/*
 * Resolves a coin-wallet Resource to an Int balance for a suspended caller; success resumes with
 * totalCoin or 0, and error resumes with 0.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.model.CoinWallet
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlin.coroutines.Continuation

/**
 * Handler for coin balance response using handleApiDefault.
 */
internal class CoinBalanceResponseHandler(
    private val continuation: Continuation<Int>
) : (Resource<CoinWallet>) -> Unit {
    override fun invoke(response: Resource<CoinWallet>) {
        // The loading callback does nothing, so only success or error resumes the continuation.
        handleApiDefault(
            response = response,
            onSuccess = CoinBalanceSuccessHandler(continuation),
            onError = CoinBalanceErrorHandler(continuation),
            onLoading = CoinBalanceNoOpHandler
        )
    }
}
