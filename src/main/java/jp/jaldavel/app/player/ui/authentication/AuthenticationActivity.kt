/*
 * Hosts the sign-in flow: when the view is ready it places SignInTopFragment in R.id.fragment and,
 * if an EMAIL extra was passed, posts that value to the view model's emailLogin one second later.
 * Results from other activities are forwarded to whichever of the two sign-in fragments is found
 * visible by its class-name tag. The navigation helpers leave the flow for onboarding or the main
 * screen and then finish this activity. Firebase in-app message impressions and clicks are handed
 * to FirebaseUtil and InAppUtils.
 */
package jp.jaldavel.app.player.ui.authentication

import android.content.Intent
import android.view.View
import jp.jaldavel.app.core.ui.BaseActivity
import jp.jaldavel.app.core.utils.observeKeyboardVisibility
import jp.jaldavel.app.core.utils.replaceFragmentReordered
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.ActivityAuthenticationBinding
import jp.jaldavel.app.player.ui.authentication.signin.SignInFragment
import jp.jaldavel.app.player.ui.authentication.signin.SignInTopFragment
import jp.jaldavel.app.player.ui.main.MainActivity
import jp.jaldavel.app.player.ui.onboarding.OnboardingActivity
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.InAppUtils
import jp.jaldavel.app.player.utils.startNewActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.InAppMessage

class AuthenticationActivity :
    BaseActivity<ActivityAuthenticationBinding, AuthenticationViewModel>() {

    /**
     * Read lazily from the launching intent, so a missing extra or a non-String value gives null.
     */
    private val emailLogin: String? by lazy { intent?.getSerializableExtra("EMAIL") as? String }

    override val viewModel: AuthenticationViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.activity_authentication

    override fun onViewReady() {
        replaceFragmentReordered(
            viewId = R.id.fragment,
            frag = SignInTopFragment()
        )

        // Login by an pre-existing email
        if (!emailLogin.isNullOrBlank())
            // Null or blank emails skip this, and a valid one reaches the view model only after a
            // 1000 ms delay posted on the root view.
            binding.root.postDelayed(
                {
                    viewModel.emailLogin.postValue(emailLogin)
                },
                1000
            )

        // Keyboard visibility changes need no handling here
        with(binding.root) {
            observeKeyboardVisibility(view = this) {
            }
        }

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // SignInTopFragment is checked first, and when it is visible it alone receives the result.
        val currentFragment =
            supportFragmentManager.findFragmentByTag(SignInTopFragment::class.java.name)
        if (currentFragment != null && currentFragment.isVisible) {
            currentFragment.onActivityResult(requestCode, resultCode, data)
            return
        }
        // If neither fragment is found, or neither is visible, the result goes nowhere beyond
        // super.
        val currentFragmentGoogle =
            supportFragmentManager.findFragmentByTag(SignInFragment::class.java.name)
        if (currentFragmentGoogle != null && currentFragmentGoogle.isVisible) {
            currentFragmentGoogle.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onObserverListener() {

    }

    fun openOnboarding() {
        // The register date is set before navigating, and finish() closes only this activity.
        viewModel.setRegisterDate()
        startNewActivity(Intent(this, OnboardingActivity::class.java))
        finish()
    }

    fun openMainScreen() {
        startNewActivity(Intent(this, MainActivity::class.java))
        // finishAffinity also closes the activities below this one in the same affinity, so Back
        // cannot return to sign-in.
        finishAffinity()
    }

    fun openMainScreenWithParameter(channelId: String = "", storyId: String = "") {
        val intent = Intent(this, MainActivity::class.java)
        // For example, channelId "c1" with storyId "" adds only channel_view_id, and "c1" with
        // "s9" adds both extras. An empty channelId adds no extras even when storyId is set.
        if (channelId.isNotEmpty() && storyId.isEmpty()) {
            intent.putExtra("channel_view_id", channelId)
        } else if (channelId.isNotEmpty() && storyId.isNotEmpty()) {
            intent.putExtra("channel_view_id", channelId)
            intent.putExtra("story_view_id", storyId)
        }
        startNewActivity(intent)
        finish()
    }

    override fun setBindingLayout() {
        binding.viewModel = this@AuthenticationActivity.viewModel
    }

    fun showLoading() {
        binding.viewLoading.visibility = View.VISIBLE
    }

    fun hideLoading() {
        binding.viewLoading.visibility = View.GONE
    }

    override fun handleInAppMessageImpression(inAppMessage: InAppMessage) {
        FirebaseUtil.sendEventLogImpsInApp(inAppMessage)
    }

    override fun handleInAppMessageClicked(inAppMessage: InAppMessage, action: Action) {
        InAppUtils.handleAction(inAppMessage, action, this)
    }
}
