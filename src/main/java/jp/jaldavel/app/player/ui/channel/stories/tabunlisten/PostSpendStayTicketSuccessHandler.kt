/*
 * Resumes the stay ticket spend caller with true once the spend succeeds.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import okhttp3.ResponseBody

/**
 * ステイチケット消費 API の成功時ハンドラ。
 */
internal class PostSpendStayTicketSuccessHandler(
    private val continuation: Continuation<Boolean>
) : Function1<ResponseBody?, Unit> {

    override fun invoke(body: ResponseBody?) {
        // The response body is not read.
        continuation.resume(true)
    }
}
