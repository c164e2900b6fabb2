/*
 * Routes the stay-ticket spend Resource, which may be null, through handleApiDefault. The waiting
 * coroutine resumes with true on success and false on failure; unlike the free-ticket path, no
 * status code is reported.
 */
package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlin.coroutines.Continuation
import okhttp3.ResponseBody

internal class PostSpendStayTicketResponse(
    private val continuation: Continuation<Boolean>
) : (Resource<ResponseBody>?) -> Unit {
    override fun invoke(response: Resource<ResponseBody>?) {
        handleApiDefault<ResponseBody>(
            response,
            PostSpendStayTicketSuccess(continuation),
            PostSpendStayTicketFailure(continuation)
        )
    }
}
