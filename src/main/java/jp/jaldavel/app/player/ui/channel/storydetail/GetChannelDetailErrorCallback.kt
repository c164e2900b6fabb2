/*
 * Resumes the waiting coroutine with null when the request fails, so the suspended caller gets no
 * channel instead of an exception.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.utils.ErrorResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class GetChannelDetailErrorCallback(
    private val continuation: Continuation<Channel?>
) : (ErrorResponse) -> Unit {
    override fun invoke(response: ErrorResponse) {
            continuation.resume(null)
    }
}
