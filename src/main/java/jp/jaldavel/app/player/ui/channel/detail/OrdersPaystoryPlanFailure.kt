/*
 * Failure callback for the paystory plan request: it resumes the waiting coroutine with a null
 * plan review and drops the error details.
 */
package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.player.model.CoinOrderPlanReview
import jp.jaldavel.app.player.utils.ErrorResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class OrdersPaystoryPlanFailure(
    private val continuation: Continuation<CoinOrderPlanReview?>
) : (ErrorResponse?) -> Unit {
    override fun invoke(it: ErrorResponse?) {
        continuation.resume(null)
    }
}
