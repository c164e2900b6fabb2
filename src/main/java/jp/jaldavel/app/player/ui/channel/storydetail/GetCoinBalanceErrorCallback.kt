/*
 * On failure, resumes the waiting coroutine with 0, so an error reads as an empty coin balance
 * instead of throwing.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.utils.ErrorResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class GetCoinBalanceErrorCallback(
    private val continuation: Continuation<Int>
) : (ErrorResponse) -> Unit {
    override fun invoke(response: ErrorResponse) {
                continuation.resume(0)
    }
}
