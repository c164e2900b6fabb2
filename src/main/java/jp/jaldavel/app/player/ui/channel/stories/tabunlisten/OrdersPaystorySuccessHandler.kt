/*
 * Resumes the pay-story order caller with true once the order succeeds.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import okhttp3.ResponseBody

/**
 * ペイストーリー注文 API の成功時に `true` を返す。
 */
internal class OrdersPaystorySuccessHandler(
    private val continuation: Continuation<Boolean?>
) : Function1<ResponseBody?, Unit> {

    override fun invoke(body: ResponseBody?) {
        // The body is never read; success alone decides the result.
        continuation.resume(true)
    }
}
