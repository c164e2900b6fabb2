package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.player.utils.ErrorResponse

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes with the fallback series id "1" when fetching the series fails.
 */
class SeriesIdErrorHandler(
    private val continuation: Continuation<String>
) : (ErrorResponse) -> Unit {
    override fun invoke(it: ErrorResponse) {
        // Failure yields the fixed id "1" instead of an error.
        continuation.resume("1")
    }
}
