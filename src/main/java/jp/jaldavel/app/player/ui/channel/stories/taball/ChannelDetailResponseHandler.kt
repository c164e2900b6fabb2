/*
 * Bridges a channel-detail Resource into a waiting coroutine by passing it to handleApiDefault,
 * with a success handler that resumes with the channel and an error handler that resumes with
 * null.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlin.coroutines.Continuation

/**
 * Response handler for getChannelDetailInfo.
 * Resumes with the channel detail or null.
 */
internal class ChannelDetailResponseHandler(
    private val continuation: Continuation<Channel?>
) : (Resource<Channel>) -> Unit {
    override fun invoke(response: Resource<Channel>) {
        // Both handlers share one continuation.
        handleApiDefault(
            response = response,
            onSuccess = ChannelDetailSuccessHandler(continuation),
            onError = ChannelDetailErrorHandler(continuation)
        )
    }
}
