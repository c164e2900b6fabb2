/*
 * Shows a rating prompt that can't be cancelled, with three buttons. Each click is throttled by
 * ClickGuard, dismisses the dialog and forwards to the optional listener. The companion keeps the
 * last shown instance so dismissDialog can close it from anywhere.
 */
package jp.jaldavel.app.player.ui.main

import android.view.View
import androidx.fragment.app.FragmentManager
import jp.jaldavel.app.core.ui.BaseBindingDialogFragment
import jp.jaldavel.app.core.utils.ClickGuard
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.DialogPromptRateBinding

class PromptRateDialog(private val listener: PromptRateListener? = null) : BaseBindingDialogFragment<DialogPromptRateBinding>() {

    companion object {
        @JvmStatic
        fun onSkipClick(dialog: PromptRateDialog, view: View): Unit = with(dialog) {
            // Returning early drops rapid repeat taps, so a double tap does not dismiss twice or
            // notify the listener twice.
            if (ClickGuard.isThrottled())
                return
            dismiss()
            listener?.onTapSkip()
        }

        @JvmStatic
        fun onCheerClick(dialog: PromptRateDialog, view: View): Unit = with(dialog) {
            if (ClickGuard.isThrottled())
                return
            dismiss()
            listener?.onTapCheer()
        }

        @JvmStatic
        fun onSendSurveyClick(dialog: PromptRateDialog, view: View): Unit = with(dialog) {
            if (ClickGuard.isThrottled())
                return
            dismiss()
            listener?.onTapSendSurvey()
        }


        /**
         * Holds only the most recent dialog; each showDialog call overwrites it, so dismissDialog
         * reaches just that one.
         */
        private lateinit var dialogRatePrompt: PromptRateDialog

        fun dismissDialog() {
            // Skips dismissal when showDialog was never called, since reading an uninitialized
            // lateinit would throw.
            if (::dialogRatePrompt.isInitialized) {
                // Allowing state loss lets this run even after the host has saved its state.
                dialogRatePrompt.dismissAllowingStateLoss()
            }
        }

        fun showDialog(supportFragmentManager: FragmentManager, listener: PromptRateListener) {
            dialogRatePrompt = PromptRateDialog(listener)
            dialogRatePrompt.show(supportFragmentManager, "PromptRateDialog")
            // Back presses and outside touches then do nothing, so the prompt closes only through
            // its buttons or dismissDialog.
            dialogRatePrompt.isCancelable = false
        }
    }


    override val layoutId: Int
        get() = R.layout.dialog_prompt_rate

    override fun initViews(contentView: View) {
        binding.btnSkipRate.setOnClickListener(PromptRateDialogClickListener(this, 0))
        binding.btnCheer.setOnClickListener(PromptRateDialogClickListener(this, 1))
        binding.btnSendOpinion.setOnClickListener(PromptRateDialogClickListener(this, 2))
    }

    override fun fullScreenMode(): Boolean {
        return false
    }

}
