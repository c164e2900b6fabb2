/*
 * On a successful stay-free ticket request, publishes the ticket count to the view model and then
 * hands the ticket to the waiting coroutine.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.model.StayFreeTicket
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda

internal class StoryDetailViewModelGetStayFreeTicketInfoSuccessHandler(
    private val viewModel: StoryDetailViewModel,
    private val continuation: Continuation<StayFreeTicket?>,
) : Lambda<Unit>(1), Function1<StayFreeTicket?, Unit> {
    override fun invoke(ticket: StayFreeTicket?) {
        // A null ticket sets the count to null, not to 0 as the error path does.
        viewModel._stayFreeTicketCount.value = ticket?.ticketCount
        continuation.resumeWith(Result.success(ticket))
    }
}
