/*
 * Reacts to an invitation flag: true shows the invitation dialog on the UI thread, and false
 * dismisses it and shows a cancellation toast.
 */
package jp.jaldavel.app.player.ui.main

import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ui.live.dialog.InvitationDialog
import jp.jaldavel.app.player.utils.showToast

class InvitationObserverListener(private val activity: MainActivity) : ((Boolean) -> Unit){
    override fun invoke(invitation: Boolean) {
        if (invitation) {
            activity.runOnUiThread {
                InvitationDialog.showDialog(
                    activity.supportFragmentManager,
                    LiveInvitationListener(activity),
                    activity.liveModel.live,
                    activity.viewModel.userPreference.deviceUUID
                )
            }
        }else{
            activity.runOnUiThread {
                InvitationDialog.dismissDialog()
            }
            activity.showToast(activity.getString(R.string.toast_cancel_invitation))
        }
        // Either branch ends by resetting the shared flag to null, marking this value as consumed.
        activity.baseViewModel.isLiveInvited.postValue(null)
    }

}
