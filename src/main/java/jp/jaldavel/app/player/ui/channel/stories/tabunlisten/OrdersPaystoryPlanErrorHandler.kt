/*
 * Resumes a suspended plan lookup with null on an API error.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import jp.jaldavel.app.player.model.CoinOrderPlanReview
import jp.jaldavel.app.player.utils.ErrorResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * ペイストーリー注文プラン取得 API のエラー時に `null` を返す。
 */
internal class OrdersPaystoryPlanErrorHandler(
    private val continuation: Continuation<CoinOrderPlanReview?>
) : Function1<ErrorResponse?, Unit> {

    override fun invoke(response: ErrorResponse?) {
        // A success with a null review also yields null, so null alone does not prove failure.
        continuation.resume(null)
    }
}
