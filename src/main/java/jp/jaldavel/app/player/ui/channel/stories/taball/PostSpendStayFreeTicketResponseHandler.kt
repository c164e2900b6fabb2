/*
 * Sends the result of spending a free stay ticket to handleApiDefault. Success resumes the Int?
 * continuation with null, while error publishes the error code and resumes with it. Callers
 * therefore read null as success and a number as an error code, although an error without a code
 * also yields null.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlin.coroutines.Continuation
import okhttp3.ResponseBody

internal class PostSpendStayFreeTicketResponseHandler(
    private val continuation: Continuation<Int?>,
    private val viewModel: TabAllSeriesChannelStoryListViewModel
) : Function1<Resource<ResponseBody>?, Unit> {
    override fun invoke(status: Resource<ResponseBody>?) {
        status.handleApiDefault(
            onSuccess = PostSpendStayFreeTicketSuccessHandler(continuation),
            onError = PostSpendStayFreeTicketErrorHandler(viewModel, continuation)
        )
    }

}
