/*
 * Routes a coin wallet response to paired handlers that share one continuation, so the suspended
 * caller resumes with the total coin count or 0.
 */
package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.model.CoinWallet
import jp.jaldavel.app.player.utils.handleApiDefault

import kotlin.coroutines.Continuation

/**
 * Handles the coin balance API response.
 */
class CoinBalanceResponseHandler(
    private val continuation: Continuation<Int>
) : (Resource<CoinWallet>) -> Unit {
    override fun invoke(response: Resource<CoinWallet>) {
        // onComplete gets EmptyAction, so completion does nothing here.
        handleApiDefault(
            response,
            onSuccess = CoinBalanceSuccessHandler(continuation),
            onError = CoinBalanceErrorHandler(continuation),
            onComplete = EmptyAction
        )
    }
}
