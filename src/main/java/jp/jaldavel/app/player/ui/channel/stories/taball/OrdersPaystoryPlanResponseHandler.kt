/*
 * Sends a non-null Resource<CoinOrderPlanReview> to handleApiDefault with three callbacks: a
 * success handler that resumes with the plan, an error handler that resumes with null, and a no-op
 * completion. Unlike the story and ticket response handlers, it accepts only a non-null Resource.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.model.CoinOrderPlanReview
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlin.coroutines.Continuation

internal class OrdersPaystoryPlanResponseHandler(
    private val continuation: Continuation<CoinOrderPlanReview?>
) : Function1<Resource<CoinOrderPlanReview>, Unit> {
    override fun invoke(status: Resource<CoinOrderPlanReview>) {
        status.handleApiDefault(
            onSuccess = OrdersPaystoryPlanSuccessHandler(continuation),
            onError = OrdersPaystoryPlanErrorHandler(continuation),
            onComplete = OrdersPaystoryPlanNoopHandler
        )
    }

}
