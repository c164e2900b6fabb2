/*
 * Turns any coin-balance API error into a balance of zero for the suspended caller.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball

import jp.jaldavel.app.player.utils.ErrorResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Error handler for getCoinBalance.
 * Returns 0 on API error.
 */
internal class CoinBalanceErrorHandler(
    private val continuation: Continuation<Int>
) : (ErrorResponse) -> Unit {
    override fun invoke(error: ErrorResponse) {
        // This is the same value as a missing wallet, so failure and an empty balance look alike.
        continuation.resume(0)
    }
}
