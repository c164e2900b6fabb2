/*
 * On a failed stay-free ticket request, resets the view model's ticket count to 0 and resumes the
 * waiting coroutine with a null ticket instead of an exception.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.model.StayFreeTicket
import jp.jaldavel.app.player.utils.ErrorResponse
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda

internal class StoryDetailViewModelGetStayFreeTicketInfoErrorHandler(
    private val viewModel: StoryDetailViewModel,
    private val continuation: Continuation<StayFreeTicket?>,
) : Lambda<Unit>(1), Function1<ErrorResponse?, Unit> {
    override fun invoke(response: ErrorResponse?) {
        // Set before resuming, so the count is already 0 when the caller continues.
        viewModel._stayFreeTicketCount.value = 0
        continuation.resumeWith(Result.success(null))
    }
}
