package jp.jaldavel.app.player.ui.channel.stories.taball

import jp.jaldavel.app.player.model.Channel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Success handler for getChannelDetailInfo.
 * Resumes with the channel, or with null when the response contains none.
 */
internal class ChannelDetailSuccessHandler(
    private val continuation: Continuation<Channel?>
) : (Channel?) -> Unit {
    override fun invoke(channelDetail: Channel?) {
        continuation.resume(channelDetail)
    }
}
