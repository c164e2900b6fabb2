/*
 * Callback that logs a comment-share tap event for its channel, passing isShare as false.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.utils.FirebaseUtil

internal class ShareLogAction(
    private val channel: Channel,
) : () -> Unit {
    override fun invoke() {
        FirebaseUtil.sendEventLogTapCommentShare(channel, isShare = false)
    }
}
