/*
 * Closes the invitation dialog when invoked; it holds no state.
 */
package jp.jaldavel.app.player.ui.live.listening

import jp.jaldavel.app.player.ui.live.dialog.InvitationDialog

internal object LiveListeningFragmentDismissInvitation : Function0<Unit> {
    override fun invoke() {
        InvitationDialog.dismissDialog()
    }
}
