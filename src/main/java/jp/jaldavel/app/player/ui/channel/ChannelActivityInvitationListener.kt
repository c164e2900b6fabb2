/*
 * Handles the two buttons of a live invitation: accepting opens the live currently held by the
 * live model as a guest, and does nothing when no live is loaded, while skipping rejects the
 * invitation through the live model.
 */
package jp.jaldavel.app.player.ui.channel

import jp.jaldavel.app.player.ui.live.LiveActivity
import jp.jaldavel.app.player.ui.live.dialog.InvitationListener

class ChannelActivityInvitationListener(private val activity: ChannelActivity): InvitationListener {
    override fun onTapComplete() {
        activity.liveModel.live?.let {
            LiveActivity.startActivity(
                activity,
                it.id,
                joinAsGuest = true
            )
        }
    }

    override fun onTapSkip() {
        activity.liveModel.rejectInvitation()
    }
}
