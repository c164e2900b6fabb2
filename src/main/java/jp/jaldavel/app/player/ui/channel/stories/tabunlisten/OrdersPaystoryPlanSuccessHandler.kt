/*
 * Hands the review from a successful plan lookup to the suspended caller.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import jp.jaldavel.app.player.model.CoinOrderPlanReview
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * ペイストーリー注文プラン取得 API の成功時に、レスポンスをそのまま返す。
 */
internal class OrdersPaystoryPlanSuccessHandler(
    private val continuation: Continuation<CoinOrderPlanReview?>
) : Function1<CoinOrderPlanReview?, Unit> {

    override fun invoke(review: CoinOrderPlanReview?) {
        // The review passes through as is, so null reaches the caller unchanged.
        continuation.resume(review)
    }
}
