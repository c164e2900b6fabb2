/*
 * Shows a non-cancelable invitation prompt for a live and logs what happens to it through
 * FirebaseUtil. showDialog builds the fragment from a listener, a live and a uuid, and keeps it in
 * a companion field so dismissDialog can reach it; onDismiss clears that field again. initViews
 * logs one impression, fills in the host's picture and name, and wires both buttons to the
 * companion handlers. Each handler closes the dialog, then calls the listener, then logs a tap
 * event whose flag tells accept from decline.
 */
package jp.jaldavel.app.player.ui.live.dialog

import android.content.DialogInterface
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import jp.jaldavel.app.core.ui.BaseBindingDialogFragment
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.DialogInvitationBinding
import jp.jaldavel.app.player.model.Live
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.runOnUiThread
import jp.jaldavel.app.player.utils.setUrl
import org.koin.core.KoinComponent

/**
 * Invitation prompt for a live. Only the two buttons or dismissDialog close it (a rebuilt one closes
 * itself); each button logs a tap event.
 */
class InvitationDialog(
    private val listener: InvitationListener? = null,
    private val live: Live? = null,
    private val uuid: String = ""
) : BaseBindingDialogFragment<DialogInvitationBinding>(), KoinComponent {

    companion object {
        /**
         * Holds the most recently shown dialog; each showDialog call overwrites it, and onDismiss
         * sets it back to null.
         */
        private var invitationDialog: InvitationDialog? = null
        private val TAG: String = javaClass.simpleName

        fun showDialog(
            supportFragmentManager: FragmentManager,
            listener: InvitationListener,
            live: Live?,
            uuid: String
        ) {
            // Without a live there is nothing to show, so no dialog is created and the stored
            // reference is left as it is.
            if (live == null) return
            invitationDialog = InvitationDialog(listener, live, uuid).apply {
                isCancelable = false
                show(supportFragmentManager, TAG)
            }
        }

        fun dismissDialog() {
            invitationDialog?.dismiss()
        }

        /**
         * Closes the dialog, then tells the listener, then logs the tap with the flag set to 1.
         */
        fun onCompleteClicked(dialog: InvitationDialog, view: View) {
            dialog.dismiss()
            dialog.listener?.onTapComplete()
            dialog.live?.let { dialog.sendTapInvitationEventLog(dialog.uuid, it, true) }
        }

        /**
         * Declining adds a long toast to the same close, callback and log order as
         * onCompleteClicked, and logs the flag as 0.
         */
        fun onSkipClicked(dialog: InvitationDialog, view: View) {
            dialog.runOnUiThread {
                Toast.makeText(
                    dialog.context,
                    dialog.getString(R.string.toast_reject_invitation),
                    Toast.LENGTH_LONG
                ).show()
            }
            dialog.dismiss()
            dialog.listener?.onTapSkip()
            dialog.live?.let { dialog.sendTapInvitationEventLog(dialog.uuid, it, false) }
        }
    }

    override val layoutId = R.layout.dialog_invitation
    override fun fullScreenMode() = false

    override fun initViews(contentView: View) {
        // One the fragment manager rebuilt (rotation, process restore) has no live or listener: it closes.
        val live = live ?: return dismiss()
        // This runs on every view creation, so one impression is logged each time this dialog's
        // views are built.
        sendImpInvitationEventLog(uuid, live)

        binding.apply {
            icProfile.setUrl(live.host.image)
            // The host's name fills the format argument of text_receive_invitation.
            txtDetail.text =
                String.format(getString(R.string.text_receive_invitation), live.host.name)

            btnComplete.setOnClickListener { onCompleteClicked(this@InvitationDialog, it) }
            btnSkip.setOnClickListener { onSkipClicked(this@InvitationDialog, it) }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Clears the companion reference before the base class handles the dismissal.
        invitationDialog = null
        super.onDismiss(dialog)
    }

    /**
     * The impression event carries the uuid, the host's personalityId, the live id and the elapsed
     * time that FirebaseUtil.getLiveElapsedTime computes for the live.
     */
    private fun sendImpInvitationEventLog(uuid: String, live: Live) {
        FirebaseUtil.sendEventLog(
            FirebaseUtil.EventName.IMPS_LIVE_INVITATION.value, bundleOf(
                FirebaseUtil.ParamKey.UUID.value to uuid,
                FirebaseUtil.ParamKey.PERSONALITY_ID.value to live.host.personalityId,
                FirebaseUtil.ParamKey.LIVE_ID.value to live.id,
                FirebaseUtil.ParamKey.LIVE_ELAPSED_TIME.value to FirebaseUtil.getLiveElapsedTime(
                    live
                )
            )
        )
    }

    /**
     * Sends the same parameters as the impression event plus TRUE_FALSE, which is 1 for complete
     * and 0 for skip, under the tap event name.
     */
    private fun sendTapInvitationEventLog(uuid: String, live: Live, complete: Boolean) {
        FirebaseUtil.sendEventLog(
            FirebaseUtil.EventName.TAP_LIVE_INVITATION.value, bundleOf(
                FirebaseUtil.ParamKey.UUID.value to uuid,
                FirebaseUtil.ParamKey.PERSONALITY_ID.value to live.host.personalityId,
                FirebaseUtil.ParamKey.LIVE_ID.value to live.id,
                FirebaseUtil.ParamKey.LIVE_ELAPSED_TIME.value to FirebaseUtil.getLiveElapsedTime(
                    live
                ),
                FirebaseUtil.ParamKey.TRUE_FALSE.value to (if (complete) 1 else 0)
            )
        )
    }
}
