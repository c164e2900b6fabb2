/*
 * Resumes a stay ticket spend caller with false whenever the API reports an error.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import jp.jaldavel.app.player.utils.ErrorResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * ステイチケット消費 API の失敗時ハンドラ。
 */
internal class PostSpendStayTicketErrorHandler(
    private val continuation: Continuation<Boolean>
) : Function1<ErrorResponse?, Unit> {

    override fun invoke(response: ErrorResponse?) {
        // The error detail is not passed on.
        continuation.resume(false)
    }
}
