/*
 * Success callback that publishes the ticket count to the view model and then resumes the caller
 * with the ticket.
 */
package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.player.model.StayFreeTicket
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ChannelDetailForSeriesStayFreeTicketSuccessHandler(
    private val viewModel: ChannelDetailForSeriesViewModel,
    private val continuation: Continuation<StayFreeTicket?>,
) : (StayFreeTicket?) -> Unit {
    override fun invoke(response: StayFreeTicket?) {
        // A null response sets the count to null, unlike the error path, which writes zero.
        viewModel._stayFreeTicketCount.value = response?.ticketCount
        continuation.resume(response)
    }
}
