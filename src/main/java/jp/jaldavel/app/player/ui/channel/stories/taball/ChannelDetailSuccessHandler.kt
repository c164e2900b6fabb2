package jp.jaldavel.app.player.ui.channel.stories.taball

import jp.jaldavel.app.player.model.Channel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Success handler for getChannelDetailInfo.
 * Resumes with the channel when the response contains one.
 */
internal class ChannelDetailSuccessHandler(
    private val continuation: Continuation<Channel?>
) : (Channel?) -> Unit {
    override fun invoke(channelDetail: Channel?) {
        // Only a non-null channel resumes the continuation; for null this handler does nothing.
        if (channelDetail != null) {
            continuation.resume(channelDetail)
        }
    }
}
