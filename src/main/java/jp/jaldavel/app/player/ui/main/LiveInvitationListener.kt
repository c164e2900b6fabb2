/*
 * Handles taps on the live invitation dialog: completing joins the activity's current live as a
 * guest, doing nothing if none is loaded, while skipping rejects the invitation.
 */
package jp.jaldavel.app.player.ui.main

import jp.jaldavel.app.player.ui.live.LiveActivity
import jp.jaldavel.app.player.ui.live.dialog.InvitationListener

class LiveInvitationListener(private val activity: MainActivity) : InvitationListener {
    override fun onTapComplete() {
        activity.liveModel.live?.let {
            LiveActivity.startActivity(activity, it.id, joinAsGuest = true)
        }
    }

    override fun onTapSkip() {
        activity.liveModel.rejectInvitation()
    }
}
