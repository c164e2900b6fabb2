/*
 * Shows a confirmation dialog with the server-connection error message and finishes the hosting
 * activity once the user confirms it.
 */
package jp.jaldavel.app.player.ui.live.listening

import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.utils.showDialogConfirm

internal class ConnectErrorFinishAction(private val fragment: LiveListeningFragment) : () -> Unit {

    override fun invoke() {
        // A detached fragment has no context, so then no dialog appears.
        fragment.context?.showDialogConfirm(
            msg = fragment.getString(R.string.error_connect_server),
            onConfirm = { fragment.activity?.finish() }
        )
    }

}
