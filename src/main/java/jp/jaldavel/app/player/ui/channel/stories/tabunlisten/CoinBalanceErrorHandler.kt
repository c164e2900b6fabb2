/*
 * Resumes the coin-balance coroutine with a balance of 0 when the request fails, so callers get a
 * number instead of an exception.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import jp.jaldavel.app.player.utils.ErrorResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class CoinBalanceErrorHandler(
    val continuation: Continuation<Int>
): Function1<ErrorResponse, Unit> {
    override fun invoke(it: ErrorResponse) {
        this.continuation.resume(0)
    }
}
