/*
 * Error callback for the stay-free ticket request.
 */
package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.player.model.StayFreeTicket
import jp.jaldavel.app.player.utils.ErrorResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ChannelDetailForSeriesStayFreeTicketErrorHandler(
    private val viewModel: ChannelDetailForSeriesViewModel,
    private val continuation: Continuation<StayFreeTicket?>,
) : (ErrorResponse) -> Unit {
    override fun invoke(response: ErrorResponse) {
        // The count is set to zero before resuming with null, so observers see zero rather than a
        // stale count.
        viewModel._stayFreeTicketCount.value = 0
        continuation.resume(null)
    }
}
