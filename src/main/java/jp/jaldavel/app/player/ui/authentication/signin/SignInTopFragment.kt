/*
 * Presents the screen where a user chooses a sign-in or sign-up method. Each provider button logs
 * an analytics tap and opens a usage-agreement dialog; the button for signing in with an existing
 * account skips the dialog. The dialog reports agreement through onTapAgree, which starts the
 * chosen flow. Social sign-ins go through the activity-shared AuthenticationViewModel, which hands
 * the provider's credential fields to this screen's view model via setupUserBySnS; Google results
 * come back through onActivityResult and LINE results through an activity-result launcher. Success
 * on authenticationLiveData is turned into navigation based on boarding state, while loading and
 * error LiveData drive the host activity's spinner and a confirm dialog.
 */
package jp.jaldavel.app.player.ui.authentication.signin

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.linecorp.linesdk.LineApiResponseCode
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
import jp.jaldavel.app.player.databinding.FragmentSignInTopBinding
import jp.jaldavel.app.player.ui.authentication.AuthenticationActivity
import jp.jaldavel.app.player.ui.authentication.AuthenticationViewModel
import jp.jaldavel.app.player.ui.authentication.signup.SignUpFragment
import jp.jaldavel.app.player.ui.setting.webview.WebViewFragment
import jp.jaldavel.app.player.utils.AdjustUtil
import jp.jaldavel.app.player.utils.DatadogUtils
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.OnBoardingState
import jp.jaldavel.app.player.utils.observeNonNull
import jp.jaldavel.app.player.utils.showDialogConfirm
import jp.jaldavel.app.core.utils.logDebug
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements UsageAgreementListener and passes itself to every dialog it opens, so agreement,
 * close, terms and privacy taps from that dialog all come back to this fragment.
 */
class SignInTopFragment : BaseFragment<FragmentSignInTopBinding, SignInTopViewModel>(),
    UsageAgreementDialog.UsageAgreementListener {
    companion object {
        /**
         * Passed into signInByGoogle and checked again in onActivityResult; a result with any
         * other request code is forwarded to the Facebook callback manager instead.
         */
        const val REQUEST_CODE_GOOGLE_SIGN_IN = 101
    }

    override fun getLayoutId(): Int = R.layout.fragment_sign_in_top
    override val viewModel: SignInTopViewModel by viewModel()

    private val userPref: UserPreference by inject()

    /**
     * Scoped to the host activity by Koin, so its emailLogin value and Facebook callback manager
     * are shared with the other authentication fragments.
     */
    private val authenticationViewModel: AuthenticationViewModel by sharedViewModel()

    /**
     * Cast once on first use; if the host is not an AuthenticationActivity this is null and the
     * loading and navigation calls made through it do nothing.
     */
    private val currentActivity: AuthenticationActivity? by lazy { activity as? AuthenticationActivity }

    /**
     * Running inside with(viewModel) is what lets the listeners below read uuid as viewModel.uuid.
     */
    private fun init() = with(viewModel) {
        with(binding) {
            btnSignUp.setOnClickListener {
                // A throttled tap returns before anything is logged, so rapid double taps neither
                // send duplicate events nor open two dialogs.
                if (ClickGuard.isThrottled()) return@setOnClickListener
                FirebaseUtil.sendEventLogWithoutUserId(
                    FirebaseUtil.EventName.TAP_SIGN_UP_JALDAVEL_ID.value,
                    bundleOf(FirebaseUtil.ParamKey.UUID.value to uuid)
                )
                // Only the sign-up button also sends an Adjust log; the provider buttons log to
                // Firebase alone.
                AdjustUtil.sendSignUpTapLog(userPref)
                showUsageAgreementDialog(UsageAgreementDialog.Companion.SignUpType.VOICYID)
            }
            textSignIn.setOnClickListener {
                if (ClickGuard.isThrottled()) return@setOnClickListener
                FirebaseUtil.sendEventLogWithoutUserId(
                    FirebaseUtil.EventName.TAP_LOGIN_OPTIONS_SIGN_IN_JALDAVEL_ID.value,
                    bundleOf(FirebaseUtil.ParamKey.UUID.value to uuid)
                )
                // Signing in with an existing account goes straight to SignInFragment without the
                // usage-agreement dialog.
                moveToFragment(SignInFragment())
            }
            btnTwitterLogin.setOnClickListener {
                if (ClickGuard.isThrottled()) return@setOnClickListener
                FirebaseUtil.sendEventLogWithoutUserId(
                    FirebaseUtil.EventName.TAP_LOGIN_OPTIONS_SIGN_IN_TWITTER.value,
                    bundleOf(FirebaseUtil.ParamKey.UUID.value to uuid)
                )
                showUsageAgreementDialog(UsageAgreementDialog.Companion.SignUpType.TWITTER)
            }
            btnFacebookLogin.setOnClickListener {
                if (ClickGuard.isThrottled()) return@setOnClickListener
                FirebaseUtil.sendEventLogWithoutUserId(
                    FirebaseUtil.EventName.TAP_LOGIN_OPTIONS_SIGN_IN_FACEBOOK.value,
                    bundleOf(FirebaseUtil.ParamKey.UUID.value to uuid)
                )
                showUsageAgreementDialog(UsageAgreementDialog.Companion.SignUpType.FACEBOOK)
            }
            btnGoogleLogin.setOnClickListener {
                if (ClickGuard.isThrottled()) return@setOnClickListener
                FirebaseUtil.sendEventLogWithoutUserId(
                    FirebaseUtil.EventName.TAP_LOGIN_OPTIONS_SIGN_IN_GOOGLE.value,
                    bundleOf(FirebaseUtil.ParamKey.UUID.value to uuid)
                )
                showUsageAgreementDialog(UsageAgreementDialog.Companion.SignUpType.GOOGLE)
            }
            btnAppleLogin.setOnClickListener {
                if (ClickGuard.isThrottled()) return@setOnClickListener
                FirebaseUtil.sendEventLogWithoutUserId(
                    FirebaseUtil.EventName.TAP_LOGIN_OPTIONS_SIGN_IN_APPLE_ID.value,
                    bundleOf(FirebaseUtil.ParamKey.UUID.value to uuid)
                )
                showUsageAgreementDialog(UsageAgreementDialog.Companion.SignUpType.APPLE)
            }
            // Unlike the buttons above, this one has no explicit ClickGuard check and is wired
            // through setClickListenerOrClear.
            btnLineLogin.setClickListenerOrClear {
                FirebaseUtil.sendEventLogWithoutUserId(
                    FirebaseUtil.EventName.TAP_LOGIN_OPTIONS_SIGN_IN_LINE.value,
                    bundleOf(FirebaseUtil.ParamKey.UUID.value to uuid)
                )
                showUsageAgreementDialog(UsageAgreementDialog.Companion.SignUpType.LINE)
            }
        }
    }

    /**
     * Runs inside the network check and needs the activity; errors go to viewModel.errorLiveData,
     * and on success the eight credential fields are passed unchanged to setupUserBySnS.
     */
    private fun signInByApple() {
        context?.handleFunctionWhenNeedNetwork {
            activity?.let {
                authenticationViewModel.signInByApple(
                    it,
                    viewModel.errorLiveData
                ) { credential, snsId, type, name, email, signInType, authorizationType, userIdentifier ->
                    viewModel.setupUserBySnS(
                        credential,
                        snsId,
                        type,
                        name,
                        email,
                        signInType,
                        authorizationType,
                        userIdentifier
                    )
                }
            }
        }
    }

    private fun signInByFacebook() {
        // Facebookログイン
        context?.handleFunctionWhenNeedNetwork {
            // Facebook and Twitter receive the fragment itself, whereas Apple and Google receive
            // the activity.
            authenticationViewModel.signInByFacebook(
                this,
                viewModel.errorLiveData
            ) { credential, snsId, type, name, email, signInType, authorizationType, userIdentifier ->
                viewModel.setupUserBySnS(
                    credential,
                    snsId,
                    type,
                    name,
                    email,
                    signInType,
                    authorizationType,
                    userIdentifier
                )
            }
        }
    }

    private fun signInByGoogle() {
        // Googleログイン
        context?.handleFunctionWhenNeedNetwork {
            activity?.let {
                // The request code lets onActivityResult below recognise the returning Google
                // result; the credential is delivered there, not through this callback alone.
                authenticationViewModel.signInByGoogle(
                    it,
                    viewModel.errorLiveData,
                    REQUEST_CODE_GOOGLE_SIGN_IN
                ) { credential, snsId, type, name, email, signInType, authorizationType, userIdentifier ->
                    viewModel.setupUserBySnS(
                        credential,
                        snsId,
                        type,
                        name,
                        email,
                        signInType,
                        authorizationType,
                        userIdentifier
                    )
                }
            }
        }
    }

    private fun signInByTwitter() {
        // Twitterログイン
        context?.handleFunctionWhenNeedNetwork {
            authenticationViewModel.signInByTwitter(
                this,
                viewModel.errorLiveData
            ) { credential, snsId, type, name, email, signInType, authorizationType, userIdentifier ->
                viewModel.setupUserBySnS(
                    credential,
                    snsId,
                    type,
                    name,
                    email,
                    signInType,
                    authorizationType,
                    userIdentifier
                )
            }
        }
    }

    /**
     * Requests the profile, OpenID Connect and email scopes, since handleLineLogin reads the
     * subject, name, email and picture from the ID token. Unlike the other providers, this path
     * has no network check before launching.
     */
    private fun signUpByLine() {
        // Lineログイン
        context?.let { context ->
            val loginIntent: Intent = LineLoginApi.getLoginIntent(
                context,
                "YOUR_LINE_CHANNEL_ID",
                LineAuthenticationParams.Builder()
                    .scopes(listOf(Scope.PROFILE, Scope.OPENID_CONNECT, Scope.OC_EMAIL))
                    .build()
            )
            // The result comes back through getLineLoginContent, not through onActivityResult.
            getLineLoginContent.launch(loginIntent)
        }
    }

    /**
     * allowStateLoss = true lets the replacement happen even after the fragment's state is saved,
     * such as from a delayed LiveData or dialog callback, at the cost of losing that transaction
     * if the state is restored.
     */
    private fun moveToFragment(fragment: Fragment) {
        replaceFragmentInFragment(
            R.id.fragment,
            fragment,
            allowStateLoss = true
        )
    }

    /**
     * Logs the popup impression each time before showing the dialog in the child fragment manager,
     * with this fragment as its listener.
     */
    private fun showUsageAgreementDialog(type: UsageAgreementDialog.Companion.SignUpType) {
        FirebaseUtil.sendEventLogWithoutUserId(
            FirebaseUtil.EventName.IMPS_USAGE_AGREEMENT_POPUP.value,
            bundleOf(FirebaseUtil.ParamKey.UUID.value to viewModel.uuid)
        )
        UsageAgreementDialog.showDialog(
            childFragmentManager,
            type,
            this
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_GOOGLE_SIGN_IN) {
            // The spinner is hidden before the network check, so it is cleared whatever that check
            // does.
            hideLoading()
            context?.handleFunctionWhenNeedNetwork {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                // Googleアカウントからcredential取得
                if (task.isSuccessful) {
                    authenticationViewModel.handleGoogleSignInResult(
                        task,
                        viewModel.errorLiveData
                    ) { credential, snsId, type, name, email, signInType, authorizationType, userIdentifier ->
                        viewModel.setupUserBySnS(
                            credential,
                            snsId,
                            type,
                            name,
                            email,
                            signInType,
                            authorizationType,
                            userIdentifier
                        )
                    }
                } else {
                    task.exception?.printStackTrace()
                }
            }
        } else {
            // Every other request code is treated as a Facebook result and handed to the shared
            // callback manager, which completes the Facebook sign-in started in signInByFacebook.
            authenticationViewModel.facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Created as a property initializer so that registration happens while the fragment is being
     * constructed, which the Activity Result API requires before the fragment reaches the created
     * state.
     */
    private val getLineLoginContent =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            val lineLoginResult: LineLoginResult =
                LineLoginApi.getLoginResultFromIntent(result.data)
            handleLineLogin(lineLoginResult)
        }

    /**
     * Only SUCCESS with an ID token proceeds. SUCCESS without a token, and any other response code
     * including a user cancel, only log an error, so no dialog or navigation follows.
     */
    private fun handleLineLogin(result: LineLoginResult) {
        when (result.responseCode) {
            LineApiResponseCode.SUCCESS -> {
                val lineIdToken = result.lineIdToken
                if (lineIdToken != null) {
                    val sub = lineIdToken.subject //lineSnsId
                    val email = lineIdToken.email
                    val displayName = lineIdToken.name
                    val picture = lineIdToken.picture //lineThumbnailUrl
                    logDebug("LINEログイン: 成功")
                    // The value sent as the token is the ID token's raw string.
                    val lineAccessToken = lineIdToken.rawString
                    // Arguments go in the order token, subject, display name, email, picture; the
                    // view model then reports the outcome on authenticationLiveData.
                    viewModel.setUpLineLogin(
                        lineAccessToken,
                        sub,
                        displayName,
                        email,
                        picture
                    )
                } else {
                    DatadogUtils.errorLoginLine("getLineUserData noLineIdToken")
                }
            }
            else -> {
                DatadogUtils.errorLoginLine("getLineUserData", result.errorData)
                logDebug("LINEログイン: 失敗 errorData: ${result.errorData}")
            }
        }
    }

    /**
     * Wires the listeners first, then logs the screen impression to Firebase and Adjust each time
     * the view is ready.
     */
    override fun onViewReady(view: View) {
        init()
        FirebaseUtil.sendEventLogWithoutUserId(
            FirebaseUtil.EventName.IMPS_SIGN_UP_AND_LOGIN.value,
            bundleOf(FirebaseUtil.ParamKey.UUID.value to viewModel.uuid)
        )
        AdjustUtil.sendLoginImpsLog(viewModel.userPref)
    }

    override fun setBindingLayout() {
        // Gives the layout's data binding direct access to the view model.
        binding.viewModel = viewModel
    }

    override fun onObserverListener() {
        with(authenticationViewModel) {
            // A null email is ignored; a non-null one sends the user to SignInFragment.
            emailLogin.observe(viewLifecycleOwner) { email ->
                email?.let {
                    moveToFragment(SignInFragment())
                }
            }
        }
        // A false value only hides the spinner; nothing else happens.
        viewModel.authenticationLiveData.observe(this) { isAuthen ->
            hideLoading()
            if (isAuthen) {
                when (viewModel.boardingState) {
                    // For these states this observer starts fetching followed channels instead of
                    // navigating.
                    OnBoardingState.NO_SIGN_IN, OnBoardingState.NO_STATE -> viewModel.getChannelsFollowing()

                    // オンボーディング画面
                    OnBoardingState.ON_ONBOARDING -> currentActivity?.openOnboarding()

                    // メイン画面
                    else -> currentActivity?.openMainScreen()
                }
                // Sent for every successful authentication, whichever branch ran above.
                AdjustUtil.sendLoginLog(viewModel.userPref)
            }
        }
        observeNonNull(viewModel.handleLoadingLiveData, this) { isLoading ->
            if (isLoading == true) {
                showLoading()
            } else {
                hideLoading()
            }
            // Reset to null after handling, so a later observer is handed null rather than the old
            // loading state again.
            viewModel.handleLoadingLiveData.value = null
        }
        observeNonNull(viewModel.errorLiveData, this) {
            // The error value is a string resource id, resolved with getString before showing the
            // confirm dialog; it is then cleared the same way as the loading flag.
            context?.showDialogConfirm(getString(it))
            viewModel.errorLiveData.value = null
        }
    }

    /**
     * Logs the agreement tap, then starts the flow for the dialog's type; a null type falls
     * through to the empty else branch and does nothing.
     */
    override fun onTapAgree(type: UsageAgreementDialog.Companion.SignUpType?) {
        FirebaseUtil.sendEventLogWithoutUserId(
            FirebaseUtil.EventName.TAP_USAGE_AGREEMENT_POPUP.value,
            bundleOf(FirebaseUtil.ParamKey.UUID.value to viewModel.uuid)
        )
        when (type) {
            UsageAgreementDialog.Companion.SignUpType.GOOGLE -> {
                signInByGoogle()
            }
            UsageAgreementDialog.Companion.SignUpType.APPLE -> {
                signInByApple()
            }
            UsageAgreementDialog.Companion.SignUpType.FACEBOOK -> {
                signInByFacebook()
            }
            UsageAgreementDialog.Companion.SignUpType.TWITTER -> {
                signInByTwitter()
            }
            UsageAgreementDialog.Companion.SignUpType.LINE -> {
                signUpByLine()
            }
            UsageAgreementDialog.Companion.SignUpType.VOICYID -> {
                // VOICYID leads to the in-app sign-up form rather than an external provider.
                moveToFragment(SignUpFragment())
            }
            else -> {}
        }
    }

    override fun onTapClose() {
    }

    /**
     * The terms page opens inside the same container only if the network check lets the block run.
     */
    override fun onTapTermOfService() {
        FirebaseUtil.sendEventLogWithoutUserId(
            FirebaseUtil.EventName.TAP_LOGIN_OPTIONS_TERMS_OF_SERVICE.value,
            bundleOf(FirebaseUtil.ParamKey.UUID.value to viewModel.uuid)
        )
        context?.handleFunctionWhenNeedNetwork {
            moveToFragment(WebViewFragment.getInstance(WebViewFragment.AppInfoUrl.URL_TERMS_OF_SERVICE))
        }
    }

    /**
     * Same pattern as the terms link, with the privacy policy URL.
     */
    override fun onTapPrivacyPolicy() {
        FirebaseUtil.sendEventLogWithoutUserId(
            FirebaseUtil.EventName.TAP_LOGIN_OPTIONS_PRIVACY_POLICY.value,
            bundleOf(FirebaseUtil.ParamKey.UUID.value to viewModel.uuid)
        )
        context?.handleFunctionWhenNeedNetwork {
            moveToFragment(WebViewFragment.getInstance(WebViewFragment.AppInfoUrl.URL_PRIVACY_POLICY))
        }
    }

    /**
     * Delegates to the host activity; both loading calls are no-ops when currentActivity is null.
     */
    fun hideLoading() {
        currentActivity?.hideLoading()
    }

    fun showLoading() {
        currentActivity?.showLoading()
    }
}
