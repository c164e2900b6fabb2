/*
 * Logs the chapter dialog's cancel tap to Firebase for the current channel, and does nothing when
 * no channel is set.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.utils.FirebaseUtil

class ChapterClickCancelAction(
    private val currentChannel: Channel?
) : Function0<Unit> {
    override fun invoke() {
        currentChannel?.let { channel -> FirebaseUtil.sendEventTapPgcDialogCancelButton(channel) }
    }
}
