/*
 * Resumes a suspended stay-ticket spend with false on error, whereas the pay-story error handler
 * resumes with null.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball

import jp.jaldavel.app.player.utils.ErrorResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class PostSpendStayTicketErrorHandler(
    private val continuation: Continuation<Boolean?>
) : Function1<ErrorResponse?, Unit> {
    override fun invoke(response: ErrorResponse?) {
        continuation.resume(false)
    }
}
