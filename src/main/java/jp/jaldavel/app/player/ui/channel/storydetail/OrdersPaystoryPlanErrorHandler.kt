/*
 * Resumes a suspended plan-review request with null when it reports an error. A Continuation may
 * be resumed only once, so this and the success path must not both fire.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.model.CoinOrderPlanReview
import jp.jaldavel.app.player.utils.ErrorResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class OrdersPaystoryPlanErrorHandler(
    private val continuation: Continuation<CoinOrderPlanReview?>,
) : (ErrorResponse) -> Unit {
    override fun invoke(it: ErrorResponse) {
        continuation.resume(null)
    }
}
