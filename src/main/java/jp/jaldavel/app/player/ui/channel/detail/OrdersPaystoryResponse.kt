/*
 * Routes the paystory order Resource through handleApiDefault. The waiting coroutine resumes with
 * true on success and with null on failure, and the response body is never read.
 */
package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlin.coroutines.Continuation
import okhttp3.ResponseBody

internal class OrdersPaystoryResponse(
    private val continuation: Continuation<Boolean?>
) : (Resource<ResponseBody>) -> Unit {
    override fun invoke(response: Resource<ResponseBody>) {
        handleApiDefault<ResponseBody>(
            response,
            OrdersPaystorySuccess(continuation),
            OrdersPaystoryFailure(continuation)
        ) {}
    }
}
