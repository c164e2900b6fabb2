/*
 * Success callback for the free stay-ticket spend: it ignores the response body and resumes the
 * Int? continuation with null.
 */
package jp.jaldavel.app.player.ui.channel.detail

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import okhttp3.ResponseBody

internal class PostSpendStayFreeTicketSuccess(
    private val continuation: Continuation<Int?>
) : (ResponseBody?) -> Unit {
    override fun invoke(it: ResponseBody?) {
        // No error status on success
        continuation.resume(null)
    }
}
