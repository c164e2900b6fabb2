/*
 * Deletes the guest through the view model inside a coroutine launched on the fragment, then
 * rebuilds the view when deletion reports success.
 */
package jp.jaldavel.app.player.ui.live.listening

import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.utils.runOnUiThread
import jp.jaldavel.app.player.utils.showDialogConfirm
import kotlinx.coroutines.launch

internal class DeleteGuestAction(private val fragment: LiveListeningFragment) : () -> Unit {

    override fun invoke() {
        fragment.launch {
            if (fragment.viewModel.deleteGuest()) {
                fragment.initView()
            } else {
                // On failure the dialog is built on the UI thread, and confirming it finishes the
                // activity, as in the connection-error action.
                fragment.runOnUiThread {
                    fragment.context?.showDialogConfirm(
                        msg = fragment.getString(R.string.error_connect_server),
                        onConfirm = { fragment.activity?.finish() }
                    )
                }
            }
        }
    }

}
