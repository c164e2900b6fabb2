/*
 * Shows the invitation dialog in the child fragment manager, passing the live and uuid current at
 * call time.
 */
package jp.jaldavel.app.player.ui.live.listening

import jp.jaldavel.app.player.ui.live.dialog.InvitationDialog

internal class LiveListeningFragmentShowInvitation(private val fragment: LiveListeningFragment) :
    Function0<Unit> {
    override fun invoke() {
        InvitationDialog.showDialog(fragment.childFragmentManager, fragment, fragment.viewModel.live.value, fragment.viewModel.uuid)
    }
}
