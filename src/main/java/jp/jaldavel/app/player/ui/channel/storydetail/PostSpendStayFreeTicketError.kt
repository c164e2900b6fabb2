/*
 * On an error response, posts the error's status code to the view model and resumes the waiting
 * coroutine with that same code.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.utils.ErrorResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class PostSpendStayFreeTicketError(
    private val viewModel: StoryDetailViewModel,
    private val continuation: Continuation<Int?>
) : (ErrorResponse?) -> Unit {
    override fun invoke(response: ErrorResponse?) {
        // A null response posts and resumes with null, the same value the success path resumes
        // with.
        viewModel.zeroYenPlusSpendStatusCode.postValue(response?.errorCodeStatus)
        continuation.resume(response?.errorCodeStatus)
    }
}
