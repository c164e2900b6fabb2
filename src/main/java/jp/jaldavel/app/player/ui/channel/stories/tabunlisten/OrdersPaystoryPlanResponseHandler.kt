/*
 * Splits a plan response via handleApiDefault into success and error handlers sharing one
 * continuation, plus a no-op completion step.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.model.CoinOrderPlanReview
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlin.coroutines.Continuation

/**
 * ペイストーリー注文プラン取得 API のレスポンスをハンドリングする。
 */
internal class OrdersPaystoryPlanResponseHandler(
    private val continuation: Continuation<CoinOrderPlanReview?>
) : Function1<Resource<CoinOrderPlanReview>, Unit> {

    override fun invoke(response: Resource<CoinOrderPlanReview>) {
        // The continuation must be resumed once, so only one of onSuccess and onError may fire.
        response.handleApiDefault(
            onSuccess = OrdersPaystoryPlanSuccessHandler(continuation = continuation),
            onError = OrdersPaystoryPlanErrorHandler(continuation = continuation),
            onComplete = OrdersPaystoryPlanNoopHandler
        )
    }
}
