/*
 * Runs the sign-up form. onViewReady starts the Firebase auth check and then wires the views. A
 * tap on the sign-up button, or Done on the password keyboard, leads to onSignUpClick. That method
 * logs the tap and, when a network is available, shows loading and sends the trimmed nickname and
 * e-mail and the untrimmed password to the view model. The answer comes back on one of two
 * LiveData: a validation message id or a sign-up resource. Both observers end the loading before
 * showing an error or moving on. The focus and editor-action listeners are separate classes built
 * with the fragment and an index.
 */
package jp.jaldavel.app.player.ui.authentication.signup

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.os.bundleOf
import jp.jaldavel.app.core.data.Status
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.ClickGuard
import jp.jaldavel.app.core.utils.handleFunctionWhenNeedNetwork
import jp.jaldavel.app.core.utils.hideKeyboardForFragment
import jp.jaldavel.app.core.utils.replaceFragmentInFragment
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentSignUpBinding
import jp.jaldavel.app.player.ui.authentication.AuthenticationActivity
import jp.jaldavel.app.player.ui.authentication.emailconfirmation.SendEmailSuccessFragment
import jp.jaldavel.app.player.utils.FirebaseUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Sign-up with a Jaldavel ID: nickname, e-mail and password. The view model checks the e-mail and
 * the password; a registered account goes on to the screen that asks to open the mail.
 */
class SignUpFragment : BaseFragment<FragmentSignUpBinding, SignUpViewModel>() {

    /**
     * Koin resolves the view model lazily, on first access.
     */
    override val viewModel: SignUpViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.fragment_sign_up

    /**
     * Sets the layout's data-binding variable so layout expressions can read the view model.
     */
    override fun setBindingLayout() {
        binding.viewModel = viewModel
    }

    override fun onViewReady(view: View) {
        // Registration needs the anonymous Firebase token in the request headers.
        viewModel.checkFireBaseAuth()
        initView()
    }

    /**
     * Inside run, this is the binding, so the fragment is passed as this@SignUpFragment and the
     * binding as this.
     */
    private fun initView() = binding.run {
        btnBack.setOnClickListener {
            // A tap is dropped while ClickGuard reports a throttle, so repeated taps do not stack
            // back presses.
            if (ClickGuard.isThrottled()) return@setOnClickListener
            activity?.onBackPressed()
        }
        // isSelected records whether the password is shown. A first tap on an unselected button
        // switches to plain text and selects it; the next tap masks the password again.
        btnShowPassword.setOnClickListener {
            // Swapping the transformation method can move the cursor, so it is put back at the end
            // of the password.
            edtPassword.transformationMethod = if (btnShowPassword.isSelected) {
                PasswordTransformationMethod.getInstance()
            } else {
                HideReturnsTransformationMethod.getInstance()
            }
            btnShowPassword.isSelected = !btnShowPassword.isSelected
            edtPassword.setSelection(edtPassword.text.length)
        }
        // The indexes 0, 1 and 2 give each field its own listener instance; the editor-action
        // listener also gets the binding.
        edtNickname.onFocusChangeListener = SignUpFocusChangeListener(this@SignUpFragment, 0)
        edtEmail.onFocusChangeListener = SignUpFocusChangeListener(this@SignUpFragment, 1)
        edtPassword.onFocusChangeListener = SignUpFocusChangeListener(this@SignUpFragment, 2)
        edtPassword.setOnEditorActionListener(
            SignUpEditorActionListener(this@SignUpFragment, this, 0)
        )
        btnSignUp.setOnClickListener { onSignUpClick() }
    }

    /**
     * The throttle check comes first, so a rapid double tap logs and signs up only once. The
     * keyboard is hidden and the event logged even when there is no network, since only the
     * request sits inside handleFunctionWhenNeedNetwork.
     */
    private fun onSignUpClick() {
        if (ClickGuard.isThrottled()) return
        hideKeyboardForFragment()
        FirebaseUtil.sendEventLogWithoutUserId(
            FirebaseUtil.EventName.TAP_SIGN_UP_JALDAVEL_ID.value,
            bundleOf(FirebaseUtil.ParamKey.UUID.value to viewModel.uuid)
        )
        context?.handleFunctionWhenNeedNetwork {
            // The last attempt's error is cleared before the new request starts.
            binding.tvErrorSignUp.visibility = View.GONE
            showLoading()
            viewModel.signUp(
                binding.edtNickname.text.toString().trim(),
                binding.edtEmail.text.toString().trim(),
                binding.edtPassword.text.toString()
            )
        }
    }

    override fun onObserverListener() {
        // A failed check stops the request, so the loading started by the tap ends here.
        viewModel.validateLiveData.observe(this) { messageId ->
            hideLoading()
            showError(getString(messageId))
        }
        // Only SUCCESS and ERROR end the loading; any other status leaves the screen as it is.
        viewModel.signUpUserLiveData.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideLoading()
                    // On success, the sign-up form in the container R.id.fragment is replaced by
                    // the sent-mail screen.
                    replaceFragmentInFragment(R.id.fragment, SendEmailSuccessFragment())
                }
                Status.ERROR -> {
                    hideLoading()
                    // Every ERROR shows the same server-connection message, whatever the cause.
                    showError(getString(R.string.error_connect_server))
                }
                else -> Unit
            }
        }
    }

    private fun showError(message: String) {
        binding.tvErrorSignUp.text = message
        binding.tvErrorSignUp.visibility = View.VISIBLE
    }

    /**
     * The loading view belongs to AuthenticationActivity; in any other host activity the cast
     * gives null and nothing is shown.
     */
    private fun showLoading() {
        (activity as? AuthenticationActivity)?.showLoading()
    }

    private fun hideLoading() {
        (activity as? AuthenticationActivity)?.hideLoading()
    }

    companion object {
        /**
         * The keyboard's Done on the password field signs up, the same as a tap on the button.
         */
        @JvmStatic
        fun onPasswordEditorAction(
            fragment: SignUpFragment,
            binding: FragmentSignUpBinding,
            v: TextView?,
            actionId: Int,
            event: KeyEvent?
        ): Boolean {
            // Returning false for other actions lets the system handle them, while true consumes
            // Done.
            if (actionId != EditorInfo.IME_ACTION_DONE) return false
            // performClick goes through onSignUpClick, so Done gets the same throttle, logging and
            // network check as a tap.
            binding.btnSignUp.performClick()
            return true
        }

        /**
         * Entering a field clears the error of the last attempt.
         */
        @JvmStatic
        fun onNickNameFocusChanged(fragment: SignUpFragment, v: View, hasFocus: Boolean) {
            if (hasFocus) fragment.binding.tvErrorSignUp.visibility = View.GONE
        }

        /**
         * Same clearing as for the nickname field.
         */
        @JvmStatic
        fun onEmailFocusChanged(fragment: SignUpFragment, v: View, hasFocus: Boolean) {
            if (hasFocus) fragment.binding.tvErrorSignUp.visibility = View.GONE
        }

        @JvmStatic
        fun onPasswordFocusChanged(fragment: SignUpFragment, v: View, hasFocus: Boolean) {
            if (hasFocus) fragment.binding.tvErrorSignUp.visibility = View.GONE
        }
    }
}
