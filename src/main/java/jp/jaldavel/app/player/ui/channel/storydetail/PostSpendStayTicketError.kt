/*
 * Resumes the waiting coroutine with false whenever the spend-ticket request fails, whatever error
 * detail arrives, null included.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.utils.ErrorResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class PostSpendStayTicketError(
    private val continuation: Continuation<Boolean>
) : (ErrorResponse?) -> Unit {
    override fun invoke(response: ErrorResponse?) {
        continuation.resume(false)
    }
}
