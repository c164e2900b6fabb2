/*
 * Resumes the waiting coroutine with null on success and never reads the response body.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import kotlin.coroutines.Continuation
import okhttp3.ResponseBody

class PostSpendStayFreeTicketSuccess(
    private val continuation: Continuation<Int?>,
) : (ResponseBody?) -> Unit {
    override fun invoke(body: ResponseBody?) {
        continuation.resumeWith(Result.success(null))
    }
}
