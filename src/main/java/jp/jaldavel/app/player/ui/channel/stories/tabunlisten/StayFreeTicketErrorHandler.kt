/*
 * On a failed stay-free ticket request, sets the view model's ticket count to zero and then
 * resumes the coroutine with null.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import jp.jaldavel.app.player.model.StayFreeTicket
import jp.jaldavel.app.player.utils.ErrorResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class StayFreeTicketErrorHandler(
    val viewModel: TabUnListenSeriesChannelStoryListViewModel,
    val continuation: Continuation<StayFreeTicket?>
): Function1<ErrorResponse, Unit> {
    override fun invoke(it: ErrorResponse) {
        // The count is set before resuming, so code that runs after the suspension point already
        // sees 0.
        viewModel._stayFreeTicketCount.value = 0
        this.continuation.resume(value = null)
    }
}
