/*
 * Error callback for the paid-info request: it resumes the waiting Boolean continuation with false
 * and discards the error details.
 */
package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.player.utils.ErrorResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ChannelDetailForSeriesPaidInfoErrorHandler(
    private val continuation: Continuation<Boolean>,
) : (ErrorResponse) -> Unit {
    override fun invoke(responseError: ErrorResponse) {
        continuation.resume(false)
    }
}
