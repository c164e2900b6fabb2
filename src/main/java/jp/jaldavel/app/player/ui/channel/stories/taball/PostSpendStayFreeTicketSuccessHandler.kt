/*
 * Resumes a free-ticket spend with null on success, the value callers treat as no error code.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import okhttp3.ResponseBody

internal class PostSpendStayFreeTicketSuccessHandler(
    private val continuation: Continuation<Int?>
) : Function1<ResponseBody?, Unit> {
    override fun invoke(body: ResponseBody?) {
        continuation.resume(null)
    }
}
