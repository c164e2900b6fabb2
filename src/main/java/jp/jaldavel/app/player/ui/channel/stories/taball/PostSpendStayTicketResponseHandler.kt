/*
 * Sends a stay-ticket spend's possibly null Resource<ResponseBody> to handleApiDefault, so the
 * Boolean? continuation resumes with true on success or false on error. No onComplete callback is
 * passed here.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlin.coroutines.Continuation
import okhttp3.ResponseBody

internal class PostSpendStayTicketResponseHandler(
    private val continuation: Continuation<Boolean?>
) : Function1<Resource<ResponseBody>?, Unit> {
    override fun invoke(status: Resource<ResponseBody>?) {
        status.handleApiDefault(
            onSuccess = PostSpendStayTicketSuccessHandler(continuation),
            onError = PostSpendStayTicketErrorHandler(continuation)
        )
    }

}
