/*
 * Resumes the series-lookup coroutine with the fixed string "1" when the request fails, not with
 * null or an exception.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import jp.jaldavel.app.player.utils.ErrorResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class SeriesErrorHandler(
    val continuation: Continuation<String>
): Function1<ErrorResponse, Unit> {
    override fun invoke(it: ErrorResponse) {
        this.continuation.resume(value = "1")
    }
}
