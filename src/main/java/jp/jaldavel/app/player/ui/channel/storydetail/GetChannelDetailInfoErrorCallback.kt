/*
 * On an error response, resumes the waiting coroutine with null, so the suspended caller receives
 * a missing channel rather than a thrown error.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.utils.ErrorResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class GetChannelDetailInfoErrorCallback(
    private val continuation: Continuation<Channel?>
) : (ErrorResponse) -> Unit {
    override fun invoke(response: ErrorResponse) {
        continuation.resume(null)
    }
}
