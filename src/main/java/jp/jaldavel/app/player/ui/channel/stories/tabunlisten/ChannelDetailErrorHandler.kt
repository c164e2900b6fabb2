/*
 * Bridges a failed channel-detail request back into a suspended coroutine by resuming it with
 * null, so callers see no channel instead of an exception.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.utils.ErrorResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ChannelDetailErrorHandler(
    val continuation: Continuation<Channel?>
): Function1<ErrorResponse, Unit> {
    override fun invoke(errorResponse: ErrorResponse) {
        this.continuation.resume(value = null)
    }
}
