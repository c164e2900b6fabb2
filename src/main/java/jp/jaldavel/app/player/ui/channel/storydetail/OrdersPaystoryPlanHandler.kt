/*
 * Bridges a coin-order plan review API result into a suspended coroutine: invoke hands the
 * Resource to handleApiDefault, which routes it to success and error handlers built around the
 * same continuation.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.model.CoinOrderPlanReview
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlin.coroutines.Continuation

class OrdersPaystoryPlanHandler(
    private val continuation: Continuation<CoinOrderPlanReview?>,
) : (Resource<CoinOrderPlanReview>) -> Unit {
    override fun invoke(response: Resource<CoinOrderPlanReview>) {
        response.handleApiDefault(
            onSuccess = OrdersPaystoryPlanSuccessHandler(continuation),
            onError = OrdersPaystoryPlanErrorHandler(continuation),
            onComplete = OrdersPaystoryPlanCompleteHandler
        )
    }
}
