package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.player.utils.ErrorResponse

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes with a balance of 0 when fetching the coin balance fails.
 */
class CoinBalanceErrorHandler(
    private val continuation: Continuation<Int>
) : (ErrorResponse) -> Unit {
    override fun invoke(response: ErrorResponse) {
        // Failure also yields 0, so callers cannot tell it apart from an empty wallet.
        continuation.resume(0)
    }
}
