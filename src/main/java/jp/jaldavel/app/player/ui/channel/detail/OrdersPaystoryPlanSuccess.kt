/*
 * Success callback for the paystory plan request: it passes the received plan review, which may
 * itself be null, straight to the waiting coroutine.
 */
package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.player.model.CoinOrderPlanReview
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class OrdersPaystoryPlanSuccess(
    private val continuation: Continuation<CoinOrderPlanReview?>
) : (CoinOrderPlanReview?) -> Unit {
    override fun invoke(it: CoinOrderPlanReview?) {
        continuation.resume(it)
    }
}
