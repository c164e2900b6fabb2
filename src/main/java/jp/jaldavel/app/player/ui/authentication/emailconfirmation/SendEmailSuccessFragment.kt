/*
 * Shows the screen after a confirmation email is sent and wires its three buttons. Opening a mail
 * app and going back each log an analytics event tagged with the device UUID from
 * SendEmailSuccessViewModel before acting. The link button opens a careers mail URL in an external
 * browser through handleFunctionWhenNeedNetwork. Listeners are attached in onViewReady, and the
 * view model is bound to the layout in setBindingLayout.
 */
package jp.jaldavel.app.player.ui.authentication.emailconfirmation

import android.view.View
import androidx.core.os.bundleOf
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.ClickGuard
import jp.jaldavel.app.core.utils.handleFunctionWhenNeedNetwork
import jp.jaldavel.app.core.utils.setClickListenerOrClear
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentSendEmailSuccessBinding
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.openEmailApplication
import jp.jaldavel.app.player.utils.openExternalBrowser
import org.koin.androidx.viewmodel.ext.android.viewModel

class SendEmailSuccessFragment : BaseFragment<FragmentSendEmailSuccessBinding, SendEmailSuccessViewModel>() {
    override val viewModel: SendEmailSuccessViewModel by viewModel()
    override fun getLayoutId(): Int = R.layout.fragment_send_email_success
    /**
     * Nothing is observed; the screen only reacts to taps.
     */
    override fun onObserverListener() {}
    override fun onViewReady(view: View) {
        initListener()
    }

    private fun initListener() {
        binding.btnOpenEmailApp.setOnClickListener { onOpenEmailAppClick() }
        binding.toolbar.btnLeft.setOnClickListener { onBackClick() }
        binding.btnClickHere.setClickListenerOrClear { onCareerLinkClick() }
    }

    override fun setBindingLayout() {
        binding.viewModel = viewModel
    }

    fun onOpenEmailAppClick() {
        // Taps that ClickGuard reports as throttled skip both the event and the mail app.
        if (ClickGuard.isThrottled()) return
        FirebaseUtil.sendEventLogWithoutUserId(
            FirebaseUtil.EventName.TAP_EMAIL_SENT_OPEN_EMAIL.value,
            bundleOf(FirebaseUtil.ParamKey.UUID.value to viewModel.uuid)
        )
        activity?.openEmailApplication()
    }

    fun onBackClick() {
        FirebaseUtil.sendEventLogWithoutUserId(
            FirebaseUtil.EventName.TAP_EMAIL_SENT_BACK.value,
            bundleOf(FirebaseUtil.ParamKey.UUID.value to viewModel.uuid)
        )
        // With no attached activity, only the event is sent.
        activity?.onBackPressed()
    }

    fun onCareerLinkClick() {
        activity?.apply {
            handleFunctionWhenNeedNetwork {
                openExternalBrowser(
                    this@SendEmailSuccessFragment.getString(R.string.url_career_mail)
                )
            }
        }
    }
}
