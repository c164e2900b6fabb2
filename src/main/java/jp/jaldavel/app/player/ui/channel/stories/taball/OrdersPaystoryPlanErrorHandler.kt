/*
 * Resumes a suspended CoinOrderPlanReview request with null when an error arrives. The
 * ErrorResponse is dropped, so callers cannot tell one kind of error from another.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball

import jp.jaldavel.app.player.model.CoinOrderPlanReview
import jp.jaldavel.app.player.utils.ErrorResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class OrdersPaystoryPlanErrorHandler(
    private val continuation: Continuation<CoinOrderPlanReview?>
) : Function1<ErrorResponse?, Unit> {
    override fun invoke(response: ErrorResponse?) {
        continuation.resume(null)
    }
}
