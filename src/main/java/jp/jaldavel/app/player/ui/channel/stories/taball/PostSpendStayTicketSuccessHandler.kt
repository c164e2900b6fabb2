/*
 * Resumes a suspended stay-ticket spend with true on success and ignores the response body.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import okhttp3.ResponseBody

internal class PostSpendStayTicketSuccessHandler(
    private val continuation: Continuation<Boolean?>
) : Function1<ResponseBody?, Unit> {
    override fun invoke(body: ResponseBody?) {
        continuation.resume(true)
    }
}
