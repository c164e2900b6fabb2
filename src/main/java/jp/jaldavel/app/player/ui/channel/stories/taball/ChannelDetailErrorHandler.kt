package jp.jaldavel.app.player.ui.channel.stories.taball

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.utils.ErrorResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Error handler for getChannelDetailInfo.
 * Resumes with null on API error.
 */
internal class ChannelDetailErrorHandler(
    private val continuation: Continuation<Channel?>
) : (ErrorResponse) -> Unit {
    override fun invoke(error: ErrorResponse) {
        // Every API error resolves to null; the error details are not passed on.
        continuation.resume(null)
    }
}
