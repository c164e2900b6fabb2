/*
 * Presents the usage agreement in a non-fullscreen dialog whose message text gets two clickable
 * ranges, one for the terms of service and one for the privacy policy. showDialog stores a
 * SignUpType in the arguments, and onAgreeClick reads it back and hands it to the listener. Both
 * buttons dismiss the dialog before calling the listener, which may be null.
 */
package jp.jaldavel.app.player.ui.authentication.signin

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.FragmentManager
import java.io.Serializable
import jp.jaldavel.app.core.ui.BaseBindingDialogFragment
import jp.jaldavel.app.core.utils.ClickGuard
import jp.jaldavel.app.core.utils.setClickListenerOrClear
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.DialogUsageAgreementBinding

class UsageAgreementDialog(private val listener: UsageAgreementListener? = null) : BaseBindingDialogFragment<DialogUsageAgreementBinding>() {

    override val layoutId: Int = R.layout.dialog_usage_agreement

    override fun fullScreenMode(): Boolean = false

    override fun initViews(contentView: View) {
        initUsageAgreementMessage()
        binding.btnAgree.setClickListenerOrClear { onAgreeClick() }
        binding.btnClose.setClickListenerOrClear { onCloseClick() }
    }

    private fun initUsageAgreementMessage() {
        // LinkMovementMethod is what lets a ClickableSpan receive taps; without it the ranges do
        // nothing.
        binding.tvUsageAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvUsageAgreement.text = SpannableString(binding.tvUsageAgreement.text).apply {
            // Offsets 23–27 and 28–38 are fixed character positions in the layout's text, with the
            // end exclusive. A changed string needs new offsets, and text shorter than 38
            // characters makes setSpan throw.
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (ClickGuard.isThrottled()) return
                    listener?.onTapTermOfService()
                }
            }, 23, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (ClickGuard.isThrottled()) return
                    listener?.onTapPrivacyPolicy()
                }
            }, 28, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    fun onAgreeClick() {
        dismiss()
        // This yields null when the arguments or the stored type are missing, for example when the
        // dialog is shown without showDialog.
        listener?.onTapAgree(arguments?.getSerializable(KEY_SIGNUP_TYPE) as? Companion.SignUpType)
    }

    fun onCloseClick() {
        dismiss()
        listener?.onTapClose()
    }

    interface UsageAgreementListener {
        fun onTapPrivacyPolicy()
        fun onTapAgree(type: Companion.SignUpType?)
        fun onTapTermOfService()
        fun onTapClose()
    }

    companion object {
        /**
         * javaClass here is the companion object's class, and its simple name becomes the fragment
         * tag.
         */
        private val TAG = javaClass.simpleName
        private const val KEY_SIGNUP_TYPE = "key_login_type"
        fun showDialog(
            supportFragmentManager: FragmentManager,
            type: SignUpType,
            listener: UsageAgreementListener? = null
        ) {
            // The Serializable type goes into the arguments under KEY_SIGNUP_TYPE, where
            // onAgreeClick reads it.
            UsageAgreementDialog(listener).withArguments {
                putSerializable(KEY_SIGNUP_TYPE, type)
            }.show(supportFragmentManager, TAG)
        }

        enum class SignUpType : Serializable {
            GOOGLE,
            APPLE,
            FACEBOOK,
            TWITTER,
            LINE,
            VOICYID
        }
    }
}
