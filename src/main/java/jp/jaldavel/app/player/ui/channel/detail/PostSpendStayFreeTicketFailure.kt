/*
 * Failure callback for the free stay-ticket spend: it posts the error status code to the view
 * model's LiveData, then resumes the caller with that same code.
 */
package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.player.utils.ErrorResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class PostSpendStayFreeTicketFailure(
    private val model: ChannelDetailForSeriesViewModel,
    private val continuation: Continuation<Int?>
) : (ErrorResponse?) -> Unit {
    override fun invoke(it: ErrorResponse?) {
        model.zeroYenPlusSpendStatusCode.postValue(it?.errorCodeStatus)
        continuation.resume(it?.errorCodeStatus)
    }
}
