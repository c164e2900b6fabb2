/*
 * Sends a pay-story order's Resource<ResponseBody> to handleApiDefault. The shared Boolean?
 * continuation resumes with true on success and null on error, and onComplete does nothing. The
 * response body's content is never used.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlin.coroutines.Continuation
import okhttp3.ResponseBody

internal class OrdersPaystoryResponseHandler(
    private val continuation: Continuation<Boolean?>,
) : Function1<Resource<ResponseBody>, Unit> {
    override fun invoke(payStory: Resource<ResponseBody>) {
        payStory.handleApiDefault(
            onSuccess = OrdersPaystorySuccessHandler(continuation),
            onError = OrdersPaystoryErrorHandler(continuation),
            onComplete = OrdersPaystoryNoopHandler
        )
    }
}
