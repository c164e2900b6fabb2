/*
 * Routes a spend-ticket response to handlers that share one Boolean continuation, so the suspended
 * caller receives true on success and false on failure.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlin.coroutines.Continuation
import okhttp3.ResponseBody

class PostSpendStayTicketHandler(
    private val continuation: Continuation<Boolean>,
) : (Resource<ResponseBody>?) -> Unit {
    override fun invoke(response: Resource<ResponseBody>?) {
        response.handleApiDefault(
            onSuccess = PostSpendStayTicketSuccess(continuation),
            onError = PostSpendStayTicketError(continuation)
        )
    }
}
