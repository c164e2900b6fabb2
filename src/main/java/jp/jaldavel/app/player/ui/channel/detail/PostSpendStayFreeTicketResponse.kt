/*
 * Routes the free stay-ticket spend Resource, which may be null, through handleApiDefault. Success
 * resumes the caller with null, and failure resumes it with the error status code, which can also
 * be null.
 */
package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlin.coroutines.Continuation
import okhttp3.ResponseBody

internal class PostSpendStayFreeTicketResponse(
    private val continuation: Continuation<Int?>,
    private val model: ChannelDetailForSeriesViewModel
) : (Resource<ResponseBody>?) -> Unit {
    override fun invoke(response: Resource<ResponseBody>?) {
        handleApiDefault<ResponseBody>(
            response,
            PostSpendStayFreeTicketSuccess(continuation),
            PostSpendStayFreeTicketFailure(model, continuation)
        )
    }
}
