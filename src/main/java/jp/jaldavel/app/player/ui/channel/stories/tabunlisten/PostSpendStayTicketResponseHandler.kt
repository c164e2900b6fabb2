/*
 * Turns a stay ticket spend response into a Boolean by routing it through handleApiDefault to
 * success (true) and error (false) handlers.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlin.coroutines.Continuation
import okhttp3.ResponseBody

/**
 * ステイチケット消費 API のレスポンスを分岐するハンドラ。
 */
internal class PostSpendStayTicketResponseHandler(
    private val continuation: Continuation<Boolean>
) : Function1<Resource<ResponseBody>?, Unit> {

    override fun invoke(response: Resource<ResponseBody>?) {
        // Only one handler may resume the shared continuation per response.
        response.handleApiDefault(
            onSuccess = PostSpendStayTicketSuccessHandler(continuation = continuation),
            onError = PostSpendStayTicketErrorHandler(continuation = continuation)
        )
    }
}
