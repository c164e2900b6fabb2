/*
 * Error callback that resumes the suspended Boolean check with false, so any API error counts as
 * not eligible.
 */
package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.player.utils.ErrorResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ChannelDetailForSeriesEligibilityErrorHandler(
    private val continuation: Continuation<Boolean>,
) : (ErrorResponse) -> Unit {
    override fun invoke(responseError: ErrorResponse) {
        continuation.resume(false)
    }
}
