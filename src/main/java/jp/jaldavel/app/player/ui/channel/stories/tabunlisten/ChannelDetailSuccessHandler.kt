package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import jp.jaldavel.app.player.model.Channel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the waiting coroutine with the channel, or with null when none is present.
 */
internal class ChannelDetailSuccessHandler(
    val continuation: Continuation<Channel?>
): Function1<Channel?, Unit> {
    override fun invoke(channel: Channel?) {
        this.continuation.resume(channel)
    }
}
