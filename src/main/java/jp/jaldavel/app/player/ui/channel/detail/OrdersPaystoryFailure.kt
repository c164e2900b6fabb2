/*
 * Failure callback for the paystory order request: it resumes the waiting coroutine with null,
 * which callers can tell apart from the success value true.
 */
package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.player.utils.ErrorResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class OrdersPaystoryFailure(
    private val continuation: Continuation<Boolean?>
) : (ErrorResponse?) -> Unit {
    override fun invoke(it: ErrorResponse?) {
        continuation.resume(null)
    }
}
