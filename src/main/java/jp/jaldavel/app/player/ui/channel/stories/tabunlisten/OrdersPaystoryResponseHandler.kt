/*
 * Converts a pay-story order response into a Boolean? coroutine result by handing it to
 * handleApiDefault with success, error and no-op completion callbacks.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlin.coroutines.Continuation
import okhttp3.ResponseBody

/**
 * ペイストーリー注文 API のレスポンスをハンドリングする。
 */
internal class OrdersPaystoryResponseHandler(
    private val continuation: Continuation<Boolean?>
) : Function1<Resource<ResponseBody>, Unit> {

    override fun invoke(response: Resource<ResponseBody>) {
        // Success and error both resume the same continuation, so just one may fire.
        response.handleApiDefault(
            onSuccess = OrdersPaystorySuccessHandler(continuation = continuation),
            onError = OrdersPaystoryErrorHandler(continuation = continuation),
            onComplete = OrdersPaystoryNoopHandler
        )
    }
}
