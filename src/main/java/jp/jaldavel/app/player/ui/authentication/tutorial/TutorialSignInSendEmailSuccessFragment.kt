/*
 * Shows the screen reached after a sign-in email is sent, with buttons to go back and to open an
 * email app. Both click handlers are attached in onViewReady, and each skips the tap when
 * ClickGuard.isThrottled() returns true.
 */
package jp.jaldavel.app.player.ui.authentication.tutorial

import android.view.View
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.ClickGuard
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentTutorialSigninSendEmailSuccessBinding
import jp.jaldavel.app.player.utils.openEmailApplication
import org.koin.androidx.viewmodel.ext.android.viewModel

class TutorialSignInSendEmailSuccessFragment :
    BaseFragment<FragmentTutorialSigninSendEmailSuccessBinding, TutorialSignInSendEmailSuccessViewModel>() {

    override val viewModel: TutorialSignInSendEmailSuccessViewModel by viewModel()
    override fun getLayoutId(): Int = R.layout.fragment_tutorial_signin_send_email_success
    override fun setBindingLayout() {
        binding.viewModel = viewModel
    }

    override fun onViewReady(view: View) {
        initListener()
    }

    private fun initListener() {
        binding?.apply {
            btnBack.setOnClickListener {
                onBackClicked(it)
            }
            btnOpenEmailApp.setOnClickListener {
                onOpenEmailAppClicked(it)
            }
        }
    }

    /**
     * Nothing is observed here, because the paired view model exposes no LiveData.
     */
    override fun onObserverListener() {}

    fun onBackClicked(view: View) {
        if (ClickGuard.isThrottled()) return
        // The ?. call makes the tap do nothing while the fragment has no host activity.
        activity?.onBackPressed()
    }

    fun onOpenEmailAppClicked(view: View) {
        if (ClickGuard.isThrottled()) return
        activity?.openEmailApplication()
    }
}
