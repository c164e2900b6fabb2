/*
 * Failure callback for the stay-ticket spend: it resumes the waiting coroutine with false and
 * discards the error response.
 */
package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.player.utils.ErrorResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class PostSpendStayTicketFailure(
    private val continuation: Continuation<Boolean>
) : (ErrorResponse?) -> Unit {
    override fun invoke(it: ErrorResponse?) {
        continuation.resume(false)
    }
}
