/*
 * Resumes the suspended caller with true once the spend-ticket request succeeds; the response body
 * is not read.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import okhttp3.ResponseBody

class PostSpendStayTicketSuccess(
    private val continuation: Continuation<Boolean>,
) : (ResponseBody?) -> Unit {
    override fun invoke(body: ResponseBody?) {
        continuation.resume(true)
    }
}
