/*
 * Zero-argument cancel-button callback whose only action is logging a cancel-tap analytics event
 * for the channel.
 */
package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.utils.FirebaseUtil

class StayDialogCancelAction(
    private val item: Channel,
) : () -> Unit {
    override fun invoke() {
        FirebaseUtil.sendEventTapPgcDialogCancelButton(item)
    }
}
