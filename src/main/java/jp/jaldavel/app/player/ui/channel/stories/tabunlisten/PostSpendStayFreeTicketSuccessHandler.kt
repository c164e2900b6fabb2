/*
 * Resumes the free ticket spend caller with null once the spend succeeds.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import okhttp3.ResponseBody

/**
 * 無料ステイチケット消費 API の成功時ハンドラ。
 */
internal class PostSpendStayFreeTicketSuccessHandler(
    private val continuation: Continuation<Int?>
) : Function1<ResponseBody?, Unit> {

    override fun invoke(body: ResponseBody?) {
        // The body is ignored; null is the success result.
        continuation.resume(null)
    }
}
