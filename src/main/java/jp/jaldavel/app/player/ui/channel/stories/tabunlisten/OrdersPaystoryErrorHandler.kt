/*
 * Ends a suspended pay-story order call with null on any error response.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import jp.jaldavel.app.player.utils.ErrorResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * ペイストーリー注文 API のエラー時に `null` を返す。
 */
internal class OrdersPaystoryErrorHandler(
    private val continuation: Continuation<Boolean?>
) : Function1<ErrorResponse?, Unit> {

    override fun invoke(response: ErrorResponse?) {
        // Null rather than false marks failure; the success path resumes true.
        continuation.resume(null)
    }
}
