/*
 * Shows a non-cancelable share dialog whose layout depends on DialogType and wires its confirm,
 * share and cancel buttons to optional callbacks. The companion keeps the most recently created
 * dialog so dismiss and isShowing act on it from anywhere; each call replaces that reference
 * without closing an earlier dialog. Every button click hides the keyboard, runs its callback and
 * then dismisses the dialog it belongs to.
 */
package jp.jaldavel.app.player.utils

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import jp.jaldavel.app.core.utils.hideKeyboardForOwnerView
import jp.jaldavel.app.player.R

class DialogShareSNS {
    companion object {
        /**
         * Holds only the latest dialog and is null until the first call, so before then dismiss
         * does nothing and isShowing returns false.
         */
        private var dialog: AlertDialog? = null

        fun dialogShareTwitter(
            context: Context,
            typeDialog: DialogType,
            funcConfirm: (() -> Unit)? = null,
            funcShare: (() -> Unit)? = null,
            funcCancel: (() -> Unit)? = null
        ) {
            val builder = AlertDialog.Builder(context)
            val inflater = LayoutInflater.from(context)
            val dialogView = when(typeDialog){
                DialogType.DIALOG_SHARE_TWITTER ->  inflater.inflate(R.layout.dialog_share_comment_on_twitter, null)
                DialogType.DIALOG_RECOMMEND_SHARE_TWITTER ->  inflater.inflate(R.layout.dialog_recommend_share_comment, null)
            }

            builder.setView(dialogView)
            val alertDialog = builder.create()
            dialog = alertDialog
            // With outside touches and back presses both disabled, the dialog closes only through
            // its buttons or dismiss.
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.setCancelable(false)
            alertDialog.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)

            // The safe calls let a layout omit any of these views; a missing button simply gets no
            // listener.
            val btnConfirm = dialogView.findViewById<TextView>(R.id.btn_ok)
            btnConfirm?.setOnClickListener {
                // Passes the local dialog rather than the shared field, so a later call that
                // replaces the field does not change which dialog this click dismisses.
                handleConfirmClick(funcConfirm, alertDialog, it)
            }

            val btnShareTwitter = dialogView.findViewById<ImageView>(R.id.img_share_twitter)
            btnShareTwitter?.setOnClickListener {
                handleShareClick(funcShare, alertDialog, it)
            }

            val btnCancel = dialogView.findViewById<TextView>(R.id.tv_cancel)
            btnCancel?.setOnClickListener {
                handleCancelClick(funcCancel, alertDialog, it)
            }
            alertDialog.show()
        }

        fun dismiss(){
            dialog?.dismiss()
        }

        fun isShowing(): Boolean {
            return dialog?.isShowing ?: false
        }

        private fun handleConfirmClick(
            funcConfirm: (() -> Unit)?,
            dialog: AlertDialog,
            it: View
        ) {
            hideKeyboardForOwnerView(it)
            funcConfirm?.invoke()
            dialog.dismiss()
        }

        private fun handleCancelClick(
            funcCancel: (() -> Unit)?,
            dialog: AlertDialog,
            it: View
        ) {
            hideKeyboardForOwnerView(it)
            funcCancel?.invoke()
            dialog.dismiss()
        }

        private fun handleShareClick(
            funcShare: (() -> Unit)?,
            dialog: AlertDialog,
            it: View
        ) {
            hideKeyboardForOwnerView(it)
            funcShare?.invoke()
            dialog.dismiss()
        }
    }
}
