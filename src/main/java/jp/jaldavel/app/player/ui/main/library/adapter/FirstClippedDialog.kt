/*
 * Shows a one-button dialog through a single shared instance held in the companion object.
 * showDialog reuses that instance or creates it, swaps in the latest OK callback, and shows the
 * dialog unless the fragment manager already holds that same instance under the tag. Dismissing
 * clears the shared instance, so the next call builds a new dialog.
 */
package jp.jaldavel.app.player.ui.main.library.adapter

import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.FragmentManager
import jp.jaldavel.app.core.ui.BaseBindingDialogFragment
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.DialogFirstClippedBinding

class FirstClippedDialog : BaseBindingDialogFragment<DialogFirstClippedBinding>() {
    companion object {
        private const val TAG = "FirstClippedDialog"
        /**
         * Set from showDialog until the dialog is dismissed; while it is non-null, later
         * showDialog calls reuse it.
         */
        private var dialogFistClipped: FirstClippedDialog? = null
        fun showDialog(
            supportFragmentManager: FragmentManager,
            callBackOkClick: (() -> Unit)? = null
        ) {
            if (dialogFistClipped == null) {
                dialogFistClipped = FirstClippedDialog()
            }
            dialogFistClipped?.setCallBackOkClick(callBackOkClick)
            // This is an identity check on the tagged fragment: if this instance is already added,
            // show is skipped and the call only replaces the callback.
            if (supportFragmentManager.findFragmentByTag(TAG) !== dialogFistClipped) {
                dialogFistClipped?.show(
                    supportFragmentManager,
                    TAG
                )
            }

        }

        fun dismissDialog() {
            if (dialogFistClipped != null) {
                // Unlike plain dismiss, this still works after the host's state has been saved.
                dialogFistClipped?.dismissAllowingStateLoss()
            }
        }
    }

    override val layoutId: Int = R.layout.dialog_first_clipped

    override fun fullScreenMode(): Boolean = false
    private var handleOkClick: (() -> Unit)? = null

    override fun initViews(contentView: View) {
        binding.btnOk.setOnClickListener {
            // Closes the dialog first, then runs the callback from the most recent showDialog, if
            // one was given.
            dismiss()
            handleOkClick?.invoke()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing the shared reference makes the next showDialog build a fresh dialog rather than
        // reuse one that was already dismissed.
        dialogFistClipped = null
    }

    fun setCallBackOkClick(handleOkClick: (() -> Unit)? = null) {
        this.handleOkClick = handleOkClick
    }


}
