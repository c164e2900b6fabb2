/*
 * Success callback for the paystory order request: it ignores the response body and resumes the
 * waiting coroutine with true.
 */
package jp.jaldavel.app.player.ui.channel.detail

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import okhttp3.ResponseBody

internal class OrdersPaystorySuccess(
    private val continuation: Continuation<Boolean>
) : (ResponseBody?) -> Unit {
    override fun invoke(it: ResponseBody?) {
        continuation.resume(true)
    }
}
