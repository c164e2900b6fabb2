/*
 * Routes a spend-ticket response to a success or error handler that share one Int? continuation,
 * so the suspended caller gets null on success or the error's status code on failure.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlin.coroutines.Continuation
import okhttp3.ResponseBody

class PostSpendStayFreeTicketHandler(
    private val continuation: Continuation<Int?>,
    private val viewModel: StoryDetailViewModel,
) : (Resource<ResponseBody>?) -> Unit {
    override fun invoke(response: Resource<ResponseBody>?) {
        response.handleApiDefault(
            onSuccess = PostSpendStayFreeTicketSuccess(continuation),
            onError = PostSpendStayFreeTicketError(viewModel, continuation)
        )
    }
}
