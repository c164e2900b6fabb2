/*
 * Resumes the waiting coroutine with the channel it was given, passing a null channel through
 * unchanged as the result.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.model.Channel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class GetChannelDetailInfoSuccessCallback(
    private val continuation: Continuation<Channel?>
) : (Channel?) -> Unit {
    override fun invoke(response: Channel?) {
        continuation.resume(response)
    }
}
