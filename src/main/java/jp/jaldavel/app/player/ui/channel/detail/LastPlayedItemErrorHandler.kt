package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.player.utils.ErrorResponse

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes with null when fetching the last played item fails.
 */
class LastPlayedItemErrorHandler(
    private val continuation: Continuation<Int?>
) : (ErrorResponse) -> Unit {
    override fun invoke(response: ErrorResponse) {
        // Failure also resumes with null, the same as having no last played story.
        continuation.resume(null)
    }
}
