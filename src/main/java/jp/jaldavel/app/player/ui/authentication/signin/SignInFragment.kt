/*
 * Shows the sign-in screen and turns taps on its provider buttons into account setup. Twitter,
 * Facebook, Google and Apple sign-ins are started through the activity-scoped
 * AuthenticationViewModel. Each one's callback passes credential, id, type, name and email to this
 * fragment's SignInViewModel.setupUserBySnS. LINE is launched through an activity-result launcher,
 * and its ID token goes to setupUserByLine instead. Google and Facebook results also come back
 * through the legacy onActivityResult, split by request code. The fragment then observes
 * SignInViewModel: a successful check routes by onboarding state, the loading flag drives the host
 * activity's spinner, and each error emission shows a dialog and signs out of Facebook and Google.
 */
package jp.jaldavel.app.player.ui.authentication.signin

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.LineIdToken
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi
import com.linecorp.linesdk.auth.LineLoginResult
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.ClickGuard
import jp.jaldavel.app.core.utils.handleFunctionWhenNeedNetwork
import jp.jaldavel.app.core.utils.replaceFragmentInFragment
import jp.jaldavel.app.core.utils.setClickListenerOrClear
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.databinding.FragmentSignInBinding
import jp.jaldavel.app.player.ui.authentication.AuthenticationActivity
import jp.jaldavel.app.player.ui.authentication.AuthenticationViewModel
import jp.jaldavel.app.player.ui.authentication.tutorial.TutorialSignInFragment
import jp.jaldavel.app.player.utils.AdjustUtil
import jp.jaldavel.app.player.utils.DatadogUtils
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.OnBoardingState
import jp.jaldavel.app.player.utils.getGoogleSignInClient
import jp.jaldavel.app.player.utils.observeNonNull
import jp.jaldavel.app.player.utils.openExternalBrowser
import jp.jaldavel.app.player.utils.showDialogConfirm
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignInFragment : BaseFragment<FragmentSignInBinding, SignInViewModel>() {
    /**
     * Safe cast, so the loading helpers and navigation calls below do nothing when the host is not
     * an AuthenticationActivity.
     */
    private val authenticationActivity: AuthenticationActivity? by lazy { (activity as? AuthenticationActivity) }

    /**
     * Activity-scoped, so the same instance, including its facebookCallbackManager used in
     * onActivityResult, is shared with the host activity and its other fragments.
     */
    private val authenticationViewModel by sharedViewModel<AuthenticationViewModel>()
    /**
     * Fragment-scoped view model. It owns the setup calls, the error and loading LiveData, uuid
     * and boardingState read throughout this class.
     */
    override val viewModel by viewModel<SignInViewModel>()
    
    private val userPref: UserPreference by inject()
    override fun getLayoutId(): Int = R.layout.fragment_sign_in

    /**
     * Called by the launcher below once the LINE login activity returns. The SDK reads the result
     * from the returned intent, and that result goes straight to handleLineLogin.
     */
    private fun handleLineLoginResult(result: ActivityResult) {
        val loginResult = LineLoginApi.getLoginResultFromIntent(result.data)
        handleLineLogin(loginResult)
    }

    /**
     * Registered as a property initializer because AndroidX requires registerForActivityResult to
     * be called before the fragment reaches STARTED.
     */
    private val getLineLoginContent = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        this::handleLineLoginResult
    )


    /**
     * Only SUCCESS leads to account setup. Every other response code, cancel included, is logged
     * with its errorData and leaves the screen as it is.
     */
    private fun handleLineLogin(result: LineLoginResult) {
        when (result.responseCode) {
            // Login successful
            LineApiResponseCode.SUCCESS -> {
                // The ID token is returned only because the OPENID_CONNECT scope is requested in
                // signInByLine. Without a token there is nothing to send, so the method logs and
                // stops.
                val lineIdToken: LineIdToken? = result.lineIdToken
                if (lineIdToken == null) {
                    DatadogUtils.errorLoginLine("getLineUserData noLineIdToken")
                    return
                }
                val lineUserId = lineIdToken.subject
                val lineUserName = lineIdToken.name
                val lineImageUrl = lineIdToken.picture
                val lineEmail = lineIdToken.email
                timber.log.Timber.d("LINEログイン: 成功")

                // Argument order is raw token, subject, name, email, picture; email comes before
                // the image URL here, unlike the order the values are read above.
                viewModel.setupUserByLine(
                    lineIdToken.rawString,
                    lineUserId,
                    lineUserName,
                    lineEmail,
                    lineImageUrl
                )
            }

            // Login failed or canceled
            else -> {
                DatadogUtils.errorLoginLine("getLineUserData", result.errorData)
                timber.log.Timber.d("LINEログイン: 失敗 errorData: ${result.errorData}")
            }
        }
    }

    /**
     * Wires every button on the screen. Most handlers follow one pattern: drop the tap if
     * ClickGuard is throttled, log a Firebase event keyed by the view model's uuid, then act.
     */
    private fun init() = with(binding) {
        title.text = resources.getText(R.string.registration_login)
        btnBack.setOnClickListener {
            FirebaseUtil.sendEventLogWithoutUserId(
                FirebaseUtil.EventName.TAP_SIGN_IN_BACK.value, bundleOf(
                    FirebaseUtil.ParamKey.UUID.value to this@SignInFragment.viewModel.uuid
                )
            )
            activity?.onBackPressed()
        }
        btnTwitterLogin.setOnClickListener {
            if(ClickGuard.isThrottled()) return@setOnClickListener
            context?.handleFunctionWhenNeedNetwork {
                // The callback receives eight values. Only the first five are forwarded, and the
                // last three are ignored. Unlike the other buttons, the Twitter event is logged
                // after sign-in is started, inside the network block.
                authenticationViewModel.signInByTwitter(
                    this@SignInFragment,
                    binding.viewModel!!.errorLiveData
                ) { credential, snsId, type, name, email, _, _, _ ->
                    binding.viewModel!!.setupUserBySnS(
                        credential,
                        snsId,
                        type,
                        name,
                        email
                    )
                }
                FirebaseUtil.sendEventLogWithoutUserId(
                    FirebaseUtil.EventName.TAP_SIGN_IN_TWITTER.value, bundleOf(
                        FirebaseUtil.ParamKey.UUID.value to this@SignInFragment.viewModel.uuid
                    )
                )
            }
        }
        btnFacebookLogin.setOnClickListener {
            if(ClickGuard.isThrottled()) return@setOnClickListener
            FirebaseUtil.sendEventLogWithoutUserId(
                FirebaseUtil.EventName.TAP_SIGN_IN_FACEBOOK.value, bundleOf(
                    FirebaseUtil.ParamKey.UUID.value to this@SignInFragment.viewModel.uuid
                )
            )
            context?.handleFunctionWhenNeedNetwork {
                authenticationViewModel.signInByFacebook(
                    this@SignInFragment,
                    binding.viewModel!!.errorLiveData
                ) { credential, snsId, type, name, email, _, _, _ ->
                    binding.viewModel!!.setupUserBySnS(
                        credential,
                        snsId,
                        type,
                        name,
                        email
                    )
                }
            }
        }
        btnGoogleLogin.setOnClickListener {
            if(ClickGuard.isThrottled()) return@setOnClickListener
            FirebaseUtil.sendEventLogWithoutUserId(
                FirebaseUtil.EventName.TAP_SIGN_IN_GOOGLE.value, bundleOf(
                    FirebaseUtil.ParamKey.UUID.value to this@SignInFragment.viewModel.uuid
                )
            )
            context?.handleFunctionWhenNeedNetwork {
                // Google sign-in needs an Activity and the request code. If the fragment is
                // detached, the tap does nothing, and the result is matched in onActivityResult by
                // REQUEST_CODE_GOOGLE_SIGN_IN.
                activity?.let { activity ->
                    authenticationViewModel.signInByGoogle(
                        activity,
                        binding.viewModel!!.errorLiveData,
                        REQUEST_CODE_GOOGLE_SIGN_IN
                    ) { credential, snsId, type, name, email, _, _, _ ->
                        binding.viewModel!!.setupUserBySnS(
                            credential,
                            snsId,
                            type,
                            name,
                            email
                        )
                    }
                }
            }
        }
        btnAppleLogin.setOnClickListener {
            if(ClickGuard.isThrottled()) return@setOnClickListener
            FirebaseUtil.sendEventLogWithoutUserId(
                FirebaseUtil.EventName.TAP_SIGN_IN_APPLE_ID.value, bundleOf(
                    FirebaseUtil.ParamKey.UUID.value to this@SignInFragment.viewModel.uuid
                )
            )
            context?.handleFunctionWhenNeedNetwork {
                // Apple sign-in also needs the Activity, so a detached fragment skips it.
                activity?.let { activity ->
                    authenticationViewModel.signInByApple(
                        activity,
                        binding.viewModel!!.errorLiveData
                    ) { credential, snsId, type, name, email, _, _, _ ->
                        binding.viewModel!!.setupUserBySnS(
                            credential,
                            snsId,
                            type,
                            name,
                            email
                        )
                    }
                }
            }
        }
        // This button uses setClickListenerOrClear instead of the ClickGuard check used by the
        // others.
        btnLineLogin.setClickListenerOrClear {
            FirebaseUtil.sendEventLogWithoutUserId(
                FirebaseUtil.EventName.TAP_SIGN_IN_LINE.value, bundleOf(
                    FirebaseUtil.ParamKey.UUID.value to this@SignInFragment.viewModel.uuid
                )
            )
            signInByLine()
        }
        btnSignInWithEmail.setOnClickListener {
            if(ClickGuard.isThrottled()) return@setOnClickListener
            FirebaseUtil.sendEventLogWithoutUserId(
                FirebaseUtil.EventName.TAP_SIGN_IN_EMAIL.value, bundleOf(
                    FirebaseUtil.ParamKey.UUID.value to this@SignInFragment.viewModel.uuid
                )
            )
            // Swaps the content of the R.id.fragment container for the email form.
            this@SignInFragment.replaceFragmentInFragment(
                R.id.fragment,
                SignInEmailFragment()
            )
        }
        tvFaq.setOnClickListener {
            if(ClickGuard.isThrottled()) return@setOnClickListener
            FirebaseUtil.sendEventLogWithoutUserId(
                FirebaseUtil.EventName.TAP_SIGN_IN_FAQ.value, bundleOf(
                    FirebaseUtil.ParamKey.UUID.value to this@SignInFragment.viewModel.uuid
                )
            )
            activity?.let { activity ->
                activity.handleFunctionWhenNeedNetwork {
                    val url = getString(R.string.url_faq_sign_in)
                    activity.openExternalBrowser(url)
                }
            }
        }
        tvTutorialSignIn.setOnClickListener {
            if(ClickGuard.isThrottled()) return@setOnClickListener
            FirebaseUtil.sendEventLogWithoutUserId(
                FirebaseUtil.EventName.TAP_SIGN_IN_HOW_TO_LOGIN.value, bundleOf(
                    FirebaseUtil.ParamKey.UUID.value to this@SignInFragment.viewModel.uuid
                )
            )
            // Opens the sign-in tutorial in the same container.
            this@SignInFragment.replaceFragmentInFragment(
                R.id.fragment,
                TutorialSignInFragment.instance(null)
            )
        }
    }

    /**
     * Builds the LINE login intent with profile, OpenID and email scopes. When the context is
     * gone, it returns without launching.
     */
    private fun signInByLine() {
        val intent = context?.let {
            LineLoginApi.getLoginIntent(
                it,
                "YOUR_LINE_CHANNEL_ID",
                LineAuthenticationParams.Builder()
                    // requested login scopes
                    .scopes(listOf(Scope.PROFILE, Scope.OPENID_CONNECT, Scope.OC_EMAIL))
                    .build()
            )
        } ?: return
        getLineLoginContent.launch(intent)
    }


    /**
     * Both loading helpers forward to the host activity and are called from the observers and from
     * the Google result path.
     */
    fun hideLoading() {
        authenticationActivity?.hideLoading()
    }

    fun showLoading() {
        authenticationActivity?.showLoading()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 102 marks the Google result started from btnGoogleLogin. The spinner is
        // hidden first, so it closes even when the task failed.
        if (requestCode == REQUEST_CODE_GOOGLE_SIGN_IN) {
            hideLoading()
            context?.handleFunctionWhenNeedNetwork {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                // A successful task is turned into credentials by the shared view model, and its
                // callback forwards the same five fields as the button handlers. A failed task
                // only prints its stack trace, so no error dialog appears.
                if (task.isSuccessful) {
                    authenticationViewModel.handleGoogleSignInResult(
                        task,
                        viewModel.errorLiveData
                    ) { credential, snsId, type, name, email, _, _, _ ->
                        viewModel.setupUserBySnS(
                            credential,
                            snsId,
                            type,
                            name,
                            email
                        )
                    }
                } else {
                    task.exception?.printStackTrace()
                }
            }

        } else {
            // Any other request code is treated as a Facebook result and handed to the shared
            // callback manager, which completes the flow started in signInByFacebook.
            authenticationViewModel.facebookCallbackManager.onActivityResult(
                requestCode,
                resultCode,
                data
            )
        }
    }

    override fun setBindingLayout() {
        // The click handlers in init read binding.viewModel!!, so they rely on this assignment
        // having been made first.
        binding.viewModel = viewModel
    }

    override fun onObserverListener() {
        // Fires when the view model reports the SNS check result. False only hides the spinner.
        // True routes by boardingState: no sign-in or no state loads followed channels, onboarding
        // opens onboarding, and any other state opens the main screen. The last two also log an
        // active-user event.
        viewModel.checkSNSLiveData.observe(this) {
            hideLoading()
            if (it) {
                when (viewModel.boardingState) {
                    OnBoardingState.NO_SIGN_IN, OnBoardingState.NO_STATE -> viewModel.getChannelsFollowing()
                    OnBoardingState.ON_ONBOARDING -> {
                        viewModel.sendEventLogActiveUser()
                        authenticationActivity?.openOnboarding()
                    }

                    else -> {
                        viewModel.sendEventLogActiveUser()
                        authenticationActivity?.openMainScreen()
                    }
                }
                // The Adjust login log is sent for every true result, whichever route was taken.
                AdjustUtil.sendLoginLog(viewModel.userPref)
            }
        }

        // Each emission is consumed by resetting the value to null, so a stale true is not
        // replayed to a later observer.
        observeNonNull(viewModel.handleLoadingLiveData, this) {
            if (it == true) showLoading() else hideLoading()
            viewModel.handleLoadingLiveData.value = null
        }

        viewModel.errorLiveData.observe(this) {
            // The value is converted with toInt and used as a string resource id for the dialog
            // text.
            it?.toInt()?.let { errorStr ->
                context?.let { context ->
                    context.showDialogConfirm(getString(errorStr))
                }
                // Clearing the value emits again with null. That pass skips the dialog but still
                // runs the hide-loading and sign-out steps below.
                viewModel.errorLiveData.value = null
            }
            hideLoading()
            // Runs on every emission, null included, so Facebook and Google sessions are dropped
            // after any error.
            LoginManager.getInstance().logOut()
            activity?.getGoogleSignInClient()?.signOut()
        }

    }

    /**
     * The listeners are attached once the view is ready, which is the only call into init.
     */
    override fun onViewReady(view: View) {
        init()
    }

    companion object {
        /**
         * Passed to signInByGoogle and compared in onActivityResult. Both must use this same
         * value.
         */
        const val REQUEST_CODE_GOOGLE_SIGN_IN = 102
    }
}
