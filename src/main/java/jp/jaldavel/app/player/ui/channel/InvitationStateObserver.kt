/*
 * Turns the view model's live-invited flag into UI. True shows the invitation dialog on the UI
 * thread, and false dismisses it there and shows a cancellation toast.
 */
package jp.jaldavel.app.player.ui.channel

import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ui.live.dialog.InvitationDialog
import jp.jaldavel.app.player.utils.showToast

class InvitationStateObserver(private val activity: ChannelActivity): (Boolean) -> Unit {
    override fun invoke(param: Boolean) {
        if (param) {
            activity.runOnUiThread { showInvitationDialog(activity) }
        } else {
            activity.runOnUiThread {
                InvitationDialog.dismissDialog()
            }
            activity.showToast(activity.getString(R.string.toast_cancel_invitation))
        }
        // Resets the flag to null after each value, so a handled state is not left set; postValue
        // delivers this later on the main thread.
        activity.viewModel.isLiveInvited.postValue(null)
    }

    companion object {
        fun showInvitationDialog(activity: ChannelActivity) = showInvitationDialogLambda(activity).invoke()

        private fun showInvitationDialogLambda(activity: ChannelActivity): () -> Unit = {
            InvitationDialog.showDialog(activity.supportFragmentManager, ChannelActivityInvitationListener(activity), activity.liveModel.live, activity.viewModel.uuid)
        }
    }
}
