/*
 * Routes a channel Resource through handleApiDefault to a success and an error callback that share
 * one continuation, so the waiting coroutine resumes with the channel or with null.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlin.coroutines.Continuation

class GetChannelDetailResponseCallback(
    private val continuation: Continuation<Channel?>
) : (Resource<Channel>) -> Unit {
    override fun invoke(response: Resource<Channel>) {
        // Both callbacks hold the same continuation, so only one of them may fire.
        response.handleApiDefault(
            onSuccess = GetChannelDetailSuccessCallback(continuation),
            onError = GetChannelDetailErrorCallback(continuation)
        )
    }
}
