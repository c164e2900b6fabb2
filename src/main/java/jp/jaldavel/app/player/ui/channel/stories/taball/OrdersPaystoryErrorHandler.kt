/*
 * Resumes a suspended pay-story order with null on error and ignores the ErrorResponse, so null
 * rather than false marks the failure.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball

import jp.jaldavel.app.player.utils.ErrorResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class OrdersPaystoryErrorHandler(
    private val continuation: Continuation<Boolean?>,
) : Function1<ErrorResponse?, Unit> {
    override fun invoke(errorResponsePayStory: ErrorResponse?) {
        continuation.resume(null)
    }
}
