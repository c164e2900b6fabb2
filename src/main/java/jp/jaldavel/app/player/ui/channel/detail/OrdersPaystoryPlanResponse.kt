/*
 * Routes a paystory plan Resource through handleApiDefault with two callbacks that share one
 * continuation. The success callback resumes it with the plan review, and the failure callback
 * resumes it with null.
 */
package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.model.CoinOrderPlanReview
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlin.coroutines.Continuation

internal class OrdersPaystoryPlanResponse(
    private val continuation: Continuation<CoinOrderPlanReview?>
) : (Resource<CoinOrderPlanReview>) -> Unit {
    override fun invoke(response: Resource<CoinOrderPlanReview>) {
        handleApiDefault<CoinOrderPlanReview>(
            response,
            OrdersPaystoryPlanSuccess(continuation),
            OrdersPaystoryPlanFailure(continuation)
        ) {}
    }
}
