/*
 * Resumes the waiting coroutine with the review it receives. A null review passes through
 * unchanged, so the caller cannot tell it apart from the error path.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.model.CoinOrderPlanReview
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class OrdersPaystoryPlanSuccessHandler(
    private val continuation: Continuation<CoinOrderPlanReview?>,
) : (CoinOrderPlanReview?) -> Unit {
    override fun invoke(it: CoinOrderPlanReview?) {
        continuation.resume(it)
    }
}
