/*
 * Routes a channel-detail Resource through handleApiDefault with a success handler and an error
 * handler that share one continuation. The waiting coroutine therefore resumes with either the
 * channel or null.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlin.coroutines.Continuation

internal class ChannelDetailResponseHandler(
    val continuation: Continuation<Channel?>
): Function1<Resource<Channel>, Unit> {
    override fun invoke(it: Resource<Channel>) {
        handleApiDefault(
            response = it,
            onSuccess = ChannelDetailSuccessHandler(continuation),
            onError = ChannelDetailErrorHandler(continuation)
        )
    }
}
