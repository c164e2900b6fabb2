/*
 * Turns a failed story lookup into a null result for the suspended caller.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.utils.ErrorResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * ストーリー取得 API のエラーレスポンスを受け、`null` をコルーチンに返す。
 */
internal class GetStoryByIdErrorHandler(
    private val continuation: Continuation<Story?>
) : Function1<ErrorResponse?, Unit> {

    override fun invoke(response: ErrorResponse?) {
        // The error body is ignored, so every failure reads as null.
        continuation.resume(null)
    }
}
