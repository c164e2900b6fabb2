/*
 * Handles an error from spending a free stay ticket. It first publishes the error's
 * errorCodeStatus through the view model's zeroYenPlusSpendStatusCode, then resumes the suspended
 * caller with that same code. A null error yields null for both.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball

import jp.jaldavel.app.player.utils.ErrorResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class PostSpendStayFreeTicketErrorHandler(
    private val viewModel: TabAllSeriesChannelStoryListViewModel,
    private val continuation: Continuation<Int?>
) :
    Function1<ErrorResponse?, Unit> {
    override fun invoke(error: ErrorResponse?) {
        viewModel.zeroYenPlusSpendStatusCode.postValue(error?.errorCodeStatus)
        continuation.resume(error?.errorCodeStatus)
    }
}
