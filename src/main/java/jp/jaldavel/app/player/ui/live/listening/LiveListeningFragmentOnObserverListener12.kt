package jp.jaldavel.app.player.ui.live.listening

import jp.jaldavel.app.player.ui.live.dialog.InvitationDialog

/**
 * This holds no state, so one shared instance serves every caller.
 */
internal object LiveListeningFragmentOnObserverListener12 : Function0<Unit> {
    override fun invoke() {
        InvitationDialog.dismissDialog()
    }
}
