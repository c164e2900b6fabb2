/*
 * Drives the email-and-password sign-in screen: it enables the sign-in button only when both
 * fields are non-blank, sends the credentials to SignInViewModel, and routes the user when the
 * view model's LiveData report a result. Each tap and each field focus logs an analytics event
 * that carries viewModel.uuid. Results arrive only through the observers registered in
 * onObserverListener. Those observers choose onboarding, loading followed channels or the main
 * screen from an onboarding state, and they show errors as dialogs or as an inline message. The
 * loading indicator lives in the host AuthenticationActivity, so each path that calls showLoading
 * relies on a later observer to call hideLoading.
 */
package jp.jaldavel.app.player.ui.authentication.signin

import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import com.facebook.login.LoginManager
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.ClickGuard
import jp.jaldavel.app.core.utils.DialogUtils
import jp.jaldavel.app.core.utils.attachTapListener
import jp.jaldavel.app.core.utils.handleFunctionWhenNeedNetwork
import jp.jaldavel.app.core.utils.hideKeyboardForFragment
import jp.jaldavel.app.core.utils.replaceFragmentInFragment
import jp.jaldavel.app.core.utils.logDebug
import jp.jaldavel.app.core.utils.setViewInteractive
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.api.request.UserInfo
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.databinding.FragmentSignInEmailBinding
import jp.jaldavel.app.player.ui.authentication.AuthenticationActivity
import jp.jaldavel.app.player.ui.authentication.AuthenticationViewModel
import jp.jaldavel.app.player.ui.authentication.tutorial.TutorialSignInFragment
import jp.jaldavel.app.player.ui.widget.KeyboardEventListener
import jp.jaldavel.app.player.utils.AdjustUtil
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.OnBoardingState
import jp.jaldavel.app.player.utils.errorText
import jp.jaldavel.app.player.utils.getTextByString
import jp.jaldavel.app.player.utils.handleApiDefault
import jp.jaldavel.app.player.utils.isEmailValid
import jp.jaldavel.app.player.utils.observeNonNull
import jp.jaldavel.app.player.utils.openEmailApplication
import jp.jaldavel.app.player.utils.openExternalBrowser
import jp.jaldavel.app.player.utils.showDialogConfirm
import jp.jaldavel.app.player.utils.getGoogleSignInClient
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignInEmailFragment :
    BaseFragment<FragmentSignInEmailBinding, SignInViewModel>() {

    /**
     * Null when the host is not an AuthenticationActivity, and every call made through it then
     * does nothing. The value is resolved once, on first use.
     */
    private val authenticationActivity by lazy {
        activity as? AuthenticationActivity
    }
    /**
     * Scoped to the activity, so it holds state shared with the other authentication screens, such
     * as the emailLogin value used to prefill the email field.
     */
    private val authenticationViewModel: AuthenticationViewModel by sharedViewModel()
    private val userPref: UserPreference by inject()
    override val viewModel: SignInViewModel by viewModel()

    /**
     * Assigned from the email field when sign-in is tapped. It must be assigned before the
     * authentication success handler reads it to build the saved UserInfo.
     */
    private lateinit var email: String

    override fun getLayoutId(): Int = R.layout.fragment_sign_in_email

    private val emailTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        // Checks the new email text against the current password text, so the button is
        // interactive only when both are non-blank. For example, email "a" with an empty password
        // leaves the button disabled.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val isEnableButtonSignIn =
                !s.isNullOrBlank() && binding.edtPassword.getTextByString(true).isNotBlank()
            binding.btnSignIn.setViewInteractive(isEnableButtonSignIn)
        }
    }

    private val passwordTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        // Mirrors the email watcher with the roles swapped. Both watchers are needed because
        // either field can be the last one filled in.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val isEnableButtonSignIn =
                !s.isNullOrBlank() && binding.edtEmail.getTextByString(true).isNotBlank()
            binding.btnSignIn.setViewInteractive(isEnableButtonSignIn)
        }
    }

    override fun setBindingLayout() {
        binding.viewModel = viewModel
    }

    /**
     * Called on pause, during view teardown and when the keyboard closes. A later tap into a field
     * therefore gains focus afresh and logs its focus event again.
     */
    private fun clearFocus() {
        binding.edtEmail.clearFocus()
        binding.edtPassword.clearFocus()
    }


    private fun init() {
        binding.root.attachTapListener(
            listOfNotNull(
                binding.btnBack,
                binding.edtEmail,
                binding.edtPassword,
                binding.btnSignIn,
                binding.btnForgotPassword,
                binding.tvFaq,
                binding.tvTutorialSignIn,
            )
        )

        binding.title.text = resources.getText(R.string.login_with_your_email_address)
        // Starts disabled because the watchers fire only on text changes. Without this, the button
        // would be usable with both fields empty until the first keystroke.
        binding.btnSignIn.setViewInteractive(false)
        binding.edtEmail.addTextChangedListener(emailTextWatcher)
        binding.edtPassword.addTextChangedListener(passwordTextWatcher)

        binding.btnBack.setOnClickListener {
            FirebaseUtil.sendEventLogWithoutUserId(
                FirebaseUtil.EventName.TAP_EMAIL_LOGIN_SIGN_IN_BACK.value,
                bundleOf(
                    FirebaseUtil.ParamKey.UUID.value to viewModel.uuid
                )
            )

            activity?.onBackPressed()
        }

        binding.btnShowPassword.setOnClickListener {
            val axEdPassword = binding.edtPassword
            // isSelected serves as the visibility flag: selected means the password is shown as
            // plain text. Each tap flips the flag and the transformation together.
            if (binding.btnShowPassword.isSelected) {
                axEdPassword.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                binding.btnShowPassword.isSelected = false
            } else {
                axEdPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                binding.btnShowPassword.isSelected = true
            }
            // Moves the cursor back to the end of the text after the transformation method
            // changes.
            axEdPassword.setSelection(axEdPassword.getTextByString(true).length)
        }

        binding.btnSignIn.setOnClickListener {
            hideKeyboardForFragment()
            FirebaseUtil.sendEventLogWithoutUserId(
                FirebaseUtil.EventName.TAP_EMAIL_LOGIN_SIGN_IN.value,
                bundleOf(
                    FirebaseUtil.ParamKey.UUID.value to viewModel.uuid
                )
            )
            // The request is made only inside the block given to handleFunctionWhenNeedNetwork.
            // The analytics event above is sent either way.
            context?.handleFunctionWhenNeedNetwork {
                showLoading()
                // Stored before the request so that the success observer saves the same address
                // that was submitted.
                email = binding.edtEmail.getTextByString()
                // The password is read with getTextByString(false) while the email uses the
                // default argument. The result arrives later through authenticationLiveData.
                viewModel.signInWithFirebase(
                    binding.edtEmail.getTextByString(),
                    binding.edtPassword.getTextByString(false)
                )
            }
        }

        binding.btnForgotPassword.setOnClickListener {
            FirebaseUtil.sendEventLogWithoutUserId(
                FirebaseUtil.EventName.TAP_EMAIL_LOGIN_SIGN_IN_FORGOT_PASSWORD.value,
                bundleOf(
                    FirebaseUtil.ParamKey.UUID.value to viewModel.uuid
                )
            )
            hideKeyboardForFragment()
            // The address typed into the dialog, not the email field, is passed to resetPassword.
            // The outcome comes back through resetPasswordLiveData.
            context?.let { context ->
                DialogUtils.showDialogInputEmail(context, onEmailEntered = {
                    context.handleFunctionWhenNeedNetwork {
                        showLoading()
                        // Reached through binding.viewModel, which setBindingLayout set to this
                        // fragment's viewModel.
                        binding.viewModel?.resetPassword(it)
                    }
                })
            }
        }
        // The keyboard's Go action on the password field reuses the sign-in button's click
        // handler, so the logging and the network check run the same way. Returning true consumes
        // only that action.
        binding.edtPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                binding.btnSignIn.performClick()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        binding.edtPassword.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                FirebaseUtil.sendEventLogWithoutUserId(
                    FirebaseUtil.EventName.TAP_EMAIL_LOGIN_SIGN_IN_PASSWORD.value,
                    bundleOf(
                        FirebaseUtil.ParamKey.UUID.value to viewModel.uuid
                    )
                )
            }
        }
        binding.edtEmail.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                FirebaseUtil.sendEventLogWithoutUserId(
                    FirebaseUtil.EventName.TAP_EMAIL_LOGIN_SIGN_IN_EMAIL.value,
                    bundleOf(
                        FirebaseUtil.ParamKey.UUID.value to viewModel.uuid
                    )
                )
            }
        }
        binding.tvFaq.setOnClickListener {
            // Returns early when ClickGuard reports the tap as throttled, before any logging or
            // navigation.
            if (ClickGuard.isThrottled()) return@setOnClickListener
            FirebaseUtil.sendEventLogWithoutUserId(
                FirebaseUtil.EventName.TAP_EMAIL_LOGIN_SIGN_IN_FAQ.value,
                bundleOf(
                    FirebaseUtil.ParamKey.UUID.value to viewModel.uuid
                )
            )

            activity?.let { activity ->
                activity.handleFunctionWhenNeedNetwork {
                    val urlFAQ = getString(R.string.url_faq_sign_in)
                    activity.openExternalBrowser(urlFAQ)
                }
            }

        }
        binding.tvTutorialSignIn.setOnClickListener {
            if (ClickGuard.isThrottled()) return@setOnClickListener
            FirebaseUtil.sendEventLogWithoutUserId(
                FirebaseUtil.EventName.TAP_EMAIL_LOGIN_SIGN_IN_HOW_TO_LOGIN.value,
                bundleOf(
                    FirebaseUtil.ParamKey.UUID.value to viewModel.uuid
                )
            )
            // Passes null instead of an empty string when the field is empty, so the tutorial
            // receives either no address or the field's text.
            val email = if (binding.edtEmail.getTextByString(false).isNullOrEmpty()) {
                null
            } else {
                binding.edtEmail.getTextByString()
            }
            // Added to the back stack, so Back returns to this screen.
            this@SignInEmailFragment.replaceFragmentInFragment(
                R.id.fragment,
                TutorialSignInFragment.instance(email),
                addToBackStack = true
            )
        }
        // When the keyboard closes while the fragment is still added, focus is dropped from both
        // fields.
        KeyboardEventListener(this) { isOpen ->
            if (!isOpen && isAdded) {
                clearFocus()
            }
        }
    }

    override fun onViewReady(view: View) {
        init()
    }

    override fun onObserverListener() {
        // Prefills the email field from the shared view model only when the value is a valid
        // address, then sets it to null so it is applied once. A blank or invalid value is left in
        // place and ignored.
        authenticationViewModel.emailLogin.observe(this) {
            if (it.isNullOrBlank()) return@observe
            if (isEmailValid(it)) {
                binding.edtEmail.setText(it)
                authenticationViewModel.emailLogin.value = null
            }
        }
        viewModel.authenticationLiveData.let { liveData ->
            liveData.observe(this) { dataResponse ->
                handleApiDefault(response = dataResponse,
                    onSuccess = { data ->
                        hideLoading()
                        if (data == null) {
                            // A successful response with null data is treated as a sign-in failure
                            // and shown through the inline error.
                            viewModel.signInJaldavelIdError.value =
                                R.string.sign_in_voicyid_error_message2
                        } else {
                            viewModel.signInJaldavelIdError.value = null
                            // Only the email is filled in; the other UserInfo fields are empty
                            // strings or null.
                            val info =
                                UserInfo("", "", "", email, "", "", null, "", "")
                            userPref.saveUserLogin(info)
                            userPref.saveNotifyCategory()
                            // This routing reads userPref.onBoardingState, while the SNS observer
                            // below reads viewModel.boardingState. NO_STATE leads to
                            // getChannelsFollowing here but to the main screen there. The
                            // active-user event is sent only on the onboarding and main-screen
                            // branches.
                            when (userPref.onBoardingState) {
                                OnBoardingState.ON_ONBOARDING -> {
                                    viewModel.sendEventLogActiveUser()
                                    authenticationActivity?.openOnboarding()
                                }
                                OnBoardingState.NO_SIGN_IN, OnBoardingState.NO_STATE -> {
                                    viewModel.getChannelsFollowing()
                                }
                                else -> {
                                    viewModel.sendEventLogActiveUser()
                                    authenticationActivity?.openMainScreen()
                                }
                            }
                            // Runs on every non-null success, after whichever route was chosen.
                            AdjustUtil.sendLoginLog(viewModel.userPref)
                        }
                    },
                    onError = {
                        hideLoading()
                        viewModel.signInJaldavelIdError.value = R.string.sign_in_voicyid_error_message2
                    })
            }
        }
        // Only a true value routes the user; false just hides loading. Unlike the email path, this
        // observer sends no active-user event.
        viewModel.checkSNSLiveData.observe(this) {
            hideLoading()
            if (it) {
                when (val boardingState = viewModel.boardingState) {
                    OnBoardingState.ON_ONBOARDING -> {
                        authenticationActivity?.openOnboarding()
                    }
                    OnBoardingState.NO_SIGN_IN -> {
                        viewModel.getChannelsFollowing()
                    }
                    else -> {
                        logDebug("openMainScreen ${boardingState.name}")
                        authenticationActivity?.openMainScreen()
                    }
                }
                AdjustUtil.sendLoginLog(viewModel.userPref)
            }
        }
        viewModel.handleLoadingLiveData.observeNonNull(this) { loading ->
            if (loading == true) showLoading() else hideLoading()
            // Reset to null after handling so that the value is consumed once.
            viewModel.handleLoadingLiveData.value = null
        }
        // Every emission, null included, hides loading and signs out of Facebook and the Google
        // client. Only a non-null message shows a dialog and is then reset.
        viewModel.errorLiveData.observe(this) { errorMessage ->
            errorMessage?.let {
                context?.showDialogConfirm(getString(errorMessage))
                viewModel.errorLiveData.value = null
            }
            hideLoading()
            LoginManager.getInstance().logOut()
            activity?.getGoogleSignInClient()?.signOut()
        }
        // Follows the same consume-once pattern as errorLiveData but does not sign out.
        viewModel.validateLiveData.observe(this) { errorMessage ->
            errorMessage?.let {
                context?.showDialogConfirm(getString(errorMessage))
                viewModel.validateLiveData.value = null
            }
            hideLoading()
        }
        // Unlike the two observers above, this one hides loading only when a message is present.
        viewModel.validateEmailLiveData.observe(this) { errorMessage ->
            errorMessage?.let {
                hideLoading()
                context?.showDialogConfirm(getString(it))
                viewModel.validateEmailLiveData.value = null
            }
        }
        viewModel.resetPasswordLiveData.observe(this) {
            // A null value is ignored, including the null written back below. On success,
            // confirming the dialog opens an email application.
            it ?: return@observe
            hideLoading()
            context?.let { context ->
                val messageString = getString(R.string.message_forgot_password_success)
                context.showDialogConfirm(messageString, onConfirm = {
                    context.openEmailApplication()
                })
            }
            viewModel.resetPasswordLiveData.value = null
        }
        viewModel.signInJaldavelIdError.observe(this) { errorId ->
            hideLoading()
            // errorId is a string resource id. Null hides the inline error view, and any other
            // value shows the view with the resolved text.
            val error = errorId?.run { getString(errorId) }
            binding.tvErrorSigninVoicyid.let { errTV ->
                errTV.visibility = if (error == null) View.GONE else View.VISIBLE
                // The lambda passed to errorText triggers the tutorial link's click handler,
                // throttle and analytics included.
                errTV.errorText(error) {
                    binding.tvTutorialSignIn.performClick()
                }
            }
        }
    }

    /**
     * Delegates to the host activity, and does nothing when the host is not an
     * AuthenticationActivity.
     */
    fun showLoading() {
        authenticationActivity?.showLoading()
    }

    fun hideLoading() {
        authenticationActivity?.hideLoading()
    }

    override fun onDestroyView() {
        // Removes both watchers and clears focus before super.onDestroyView is called, while the
        // binding views are still reached here.
        binding.edtEmail.removeTextChangedListener(emailTextWatcher)
        binding.edtPassword.removeTextChangedListener(passwordTextWatcher)
        clearFocus()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Drops focus from both fields each time the fragment pauses.
        clearFocus()
    }
}
