/*
 * Routes a free ticket spend response to handlers sharing one continuation: success resumes with
 * null, errors with their status code, also posted to the view model.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlin.coroutines.Continuation
import okhttp3.ResponseBody

/**
 * 無料ステイチケット消費 API のレスポンスを分岐するハンドラ。
 */
internal class PostSpendStayFreeTicketResponseHandler(
    private val continuation: Continuation<Int?>,
    private val model: TabUnListenSeriesChannelStoryListViewModel
) : Function1<Resource<ResponseBody>?, Unit> {

    override fun invoke(response: Resource<ResponseBody>?) {
        // A null result can mean success or an error lacking a status code.
        response.handleApiDefault(
            onSuccess = PostSpendStayFreeTicketSuccessHandler(continuation = continuation),
            onError = PostSpendStayFreeTicketErrorHandler(
                model = model,
                continuation = continuation
            )
        )
    }
}
