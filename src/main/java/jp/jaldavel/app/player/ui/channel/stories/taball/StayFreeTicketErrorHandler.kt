package jp.jaldavel.app.player.ui.channel.stories.taball

import jp.jaldavel.app.player.model.StayFreeTicket
import jp.jaldavel.app.player.utils.ErrorResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Error handler for getStayFreeTicketInfo.
 * Resets ticket count to 0 and resumes continuation with null.
 */
internal class StayFreeTicketErrorHandler(
    private val model: TabAllSeriesChannelStoryListViewModel,
    private val continuation: Continuation<StayFreeTicket?>
) : (ErrorResponse) -> Unit {

    override fun invoke(error: ErrorResponse) {
        // On error the count becomes 0, not null as on a null ticket, so observers receive zero.
        model._stayFreeTicketCount.value = 0
        continuation.resume(null)
    }
}
