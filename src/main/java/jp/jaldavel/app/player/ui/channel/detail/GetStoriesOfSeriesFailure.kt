/*
 * Failure callback for the stories-of-series request: it resumes the suspended caller with false
 * and ignores the error details.
 */
package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.player.utils.ErrorResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class GetStoriesOfSeriesFailure(
    private val continuation: Continuation<Boolean>
) : (ErrorResponse?) -> Unit {
    override fun invoke(it: ErrorResponse?) {
        continuation.resume(false)
    }
}
