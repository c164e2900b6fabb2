/*
 * Records the stay-free ticket count on the view model and hands the ticket to the suspended
 * caller.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball

import jp.jaldavel.app.player.model.StayFreeTicket
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Success handler for getStayFreeTicketInfo.
 * Updates ticket count state and resumes continuation.
 */
internal class StayFreeTicketSuccessHandler(
    private val model: TabAllSeriesChannelStoryListViewModel,
    private val continuation: Continuation<StayFreeTicket?>
) : (StayFreeTicket?) -> Unit {

    override fun invoke(ticket: StayFreeTicket?) {
        // A null ticket leaves the count null, unlike the error path, which sets 0.
        model._stayFreeTicketCount.value = ticket?.ticketCount
        continuation.resume(ticket)
    }
}
