/*
 * Resumes a suspended plan-review request with the CoinOrderPlanReview delivered on success,
 * passing a null plan through unchanged.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball

import jp.jaldavel.app.player.model.CoinOrderPlanReview
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class OrdersPaystoryPlanSuccessHandler(
    private val continuation: Continuation<CoinOrderPlanReview?>
) : Function1<CoinOrderPlanReview?, Unit> {
    override fun invoke(plan: CoinOrderPlanReview?) {
        continuation.resume(plan)
    }

}
