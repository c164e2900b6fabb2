/*
 * Publishes the loaded ticket's count to the view model, then resumes the coroutine with the
 * ticket itself.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import jp.jaldavel.app.player.model.StayFreeTicket
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class StayFreeTicketSuccessHandler(
    val viewModel: TabUnListenSeriesChannelStoryListViewModel,
    val continuation: Continuation<StayFreeTicket?>
): Function1<StayFreeTicket?, Unit> {
    override fun invoke(it: StayFreeTicket?) {
        // A null ticket sets the count to null, unlike the error path, which sets 0.
        viewModel._stayFreeTicketCount.value = it?.ticketCount
        this.continuation.resume(it)
    }
}
