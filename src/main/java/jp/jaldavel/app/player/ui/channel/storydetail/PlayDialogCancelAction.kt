/*
 * Sends an analytics event through FirebaseUtil for the channel when the play dialog's cancel
 * callback is invoked.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.utils.FirebaseUtil

internal class PlayDialogCancelAction(private val channel: Channel) : () -> Unit {
    override fun invoke() {
        FirebaseUtil.sendEventTapPgcDialogCancelButton(channel)
    }
}
