/*
 * Shows one of two non-cancelable confirmation prompts during a live, chosen by Type, and reports
 * the choice through LiveConfirmListener. The companion keeps at most one instance in a static
 * field. showDialog reuses that instance if it is set, and onDestroyView clears it so the next
 * request builds a fresh dialog. initViews picks the title, detail and button texts from the type
 * and routes both buttons to the companion handlers, which close the dialog before calling the
 * listener.
 */
package jp.jaldavel.app.player.ui.live.dialog

import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import jp.jaldavel.app.core.ui.BaseBindingDialogFragment
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.DialogLiveConfirmBinding
import jp.jaldavel.app.player.utils.runOnUiThread
import org.koin.core.KoinComponent

class LiveConfirmDialog(
    private val type: Companion.Type? = null,
    private val listener: LiveConfirmListener? = null,
) :
    BaseBindingDialogFragment<DialogLiveConfirmBinding>(), KoinComponent {

    companion object {
        private var invitationDialog: LiveConfirmDialog? = null
        private val TAG: String = javaClass.simpleName

        /**
         * The type chooses the texts in initViews and whether the positive button shows a toast,
         * which happens for RETURN_LISTENER only.
         */
        enum class Type {
            RETURN_LISTENER, EXIT_DURING_GUEST,
        }

        private fun showDialog(
            type: Type,
            manager: FragmentManager,
            listener: LiveConfirmListener
        ) {
            // A held instance keeps its own type and listener: calling showExitDuringGuestDialog
            // while a RETURN_LISTENER dialog is held does not create a new one.
            if (invitationDialog == null) invitationDialog = LiveConfirmDialog(type, listener)
            // Only the two buttons close it (a rebuilt one closes itself); back press and outside
            // taps are ignored.
            invitationDialog?.isCancelable = false
            // isAdded stops the same fragment from being shown a second time while it is already
            // attached.
            if (invitationDialog?.isAdded != true) invitationDialog?.show(manager, TAG)
        }

        fun showReturnListenerDialog(
            supportFragmentManager: FragmentManager,
            listener: LiveConfirmListener
        ) {
            showDialog(Type.RETURN_LISTENER, supportFragmentManager, listener)
        }

        fun showExitDuringGuestDialog(
            supportFragmentManager: FragmentManager,
            listener: LiveConfirmListener
        ) {
            showDialog(Type.EXIT_DURING_GUEST, supportFragmentManager, listener)
        }

        /**
         * textView serves only as the toast's context; for EXIT_DURING_GUEST the handler just
         * closes the dialog and calls onTapPositive.
         */
        fun onCompleteClicked(dialog: LiveConfirmDialog, textView: TextView, view: View) {
            if (dialog.type == Type.RETURN_LISTENER) {
                dialog.runOnUiThread {
                    Toast.makeText(
                        textView.context,
                        dialog.getText(R.string.toast_return_listener),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            dialog.dismiss()
            dialog.listener?.onTapPositive()
        }

        /**
         * Both types close the same way on the negative button, with no toast.
         */
        fun onSkipClicked(dialog: LiveConfirmDialog, view: View) {
            dialog.dismiss()
            dialog.listener?.onTapNegative()
        }
    }

    override val layoutId = R.layout.dialog_live_confirm
    override fun fullScreenMode() = false

    override fun initViews(contentView: View) {
        // One the fragment manager rebuilt (rotation, process restore) has no type or listener: it closes.
        val type = type ?: return dismiss()
        binding.apply {
            when (type) {
                Type.RETURN_LISTENER -> {
                    // getText keeps any styling in the title resource, while getString yields
                    // plain text.
                    txtTitle.text = getText(R.string.title_return_listener)
                    txtDetail.text = getString(R.string.text_return_listener)
                    btnComplete.text = getString(R.string.action_return_listener)
                }

                Type.EXIT_DURING_GUEST -> {
                    txtTitle.text = getText(R.string.title_exit_during_guest)
                    txtDetail.text = getString(R.string.text_exit_during_guest)
                    btnComplete.text = getString(R.string.action_exit_during_guest)
                }
            }
            btnComplete.setOnClickListener { onCompleteClicked(this@LiveConfirmDialog, btnComplete, it) }
            btnSkip.setOnClickListener { onSkipClicked(this@LiveConfirmDialog, it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The reference is cleared after the base teardown, so the next showDialog creates a new
        // instance with the requested type and listener.
        invitationDialog = null
    }
}
