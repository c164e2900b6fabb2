/*
 * Success callback for the stay-ticket spend: it ignores the response body and resumes the waiting
 * coroutine with true.
 */
package jp.jaldavel.app.player.ui.channel.detail

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import okhttp3.ResponseBody

internal class PostSpendStayTicketSuccess(
    private val continuation: Continuation<Boolean>
) : (ResponseBody?) -> Unit {
    override fun invoke(it: ResponseBody?) {
        continuation.resume(true)
    }
}
