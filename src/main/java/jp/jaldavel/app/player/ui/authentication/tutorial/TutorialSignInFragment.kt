/*
 * Shows a screen where the user enters an email address and asks for a sign-in email. A text
 * watcher enables the send button only while the field is non-empty. A tap, throttled and gated on
 * network, shows loading and calls sendEmail on the view model. Each of the three view-model
 * observers hides loading. The validation and error observers show a dialog and reset their
 * LiveData to null. The success observer pops the back stack and swaps in the success fragment,
 * and a flag switches this fragment's animation to a left exit. The watcher is detached in
 * onDestroyView.
 */
package jp.jaldavel.app.player.ui.authentication.tutorial

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.Observer
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.ClickGuard
import jp.jaldavel.app.core.utils.attachTapListener
import jp.jaldavel.app.core.utils.handleFunctionWhenNeedNetwork
import jp.jaldavel.app.core.utils.hideKeyboardForFragment
import jp.jaldavel.app.core.utils.replaceFragmentReordered
import jp.jaldavel.app.core.utils.setViewInteractive
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentTutorialSigninBinding
import jp.jaldavel.app.player.ui.authentication.AuthenticationActivity
import jp.jaldavel.app.player.utils.getTextByString
import jp.jaldavel.app.player.utils.showDialogConfirm
import org.koin.androidx.viewmodel.ext.android.viewModel

class TutorialSignInFragment :
    BaseFragment<FragmentTutorialSigninBinding, TutorialSignInViewModel>() {
    override val viewModel: TutorialSignInViewModel by viewModel()
    /**
     * This flag is set only in handleSendEmailSuccess. Once it is true, onCreateAnimation returns
     * exit_to_left for every transition of this fragment.
     */
    private var isMoveToSendEmailSuccessFragment = false

    companion object {
        /**
         * The email is stored under the "EMAIL" argument that initListener reads. A null email
         * means the field is not prefilled.
         */
        fun instance(email: String?) = withArguments(TutorialSignInFragment()) {
            putString("EMAIL", email)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_tutorial_signin

    override fun setBindingLayout() {
        with(binding) {
            viewModel = this@TutorialSignInFragment.viewModel
        }
    }

    override fun onViewReady(view: View) {
        with(binding) {
            // initListener runs first so the field holds any prefilled text before
            // initSendEmailButtonListener reads it to set the button's starting state.
            initListener()
            initSendEmailButtonListener()
            root.attachTapListener(
                listOf(
                    toolbar,
                    edtEmail,
                    btnSendEmail
                )
            )
        }
    }

    override fun onObserverListener() {
        with(viewModel) {
            validateEmailLiveData.observe(this@TutorialSignInFragment, Observer {
                hideLoading()
                // Setting the value back to null keeps the same message from reappearing when the
                // observer is attached again. The null emission that follows is skipped by let,
                // but loading is still hidden.
                it?.let {
                    context?.showDialogConfirm(getString(it))
                    validateEmailLiveData.value = null
                }
            })
            sendEmailSuccessLiveDate.observe(this@TutorialSignInFragment, Observer {
                hideLoading()
                // This observer has no null check, so any value posted here, including null,
                // triggers navigation to the success screen.
                handleSendEmailSuccess()
            })
            sendEmailErrorLiveData.observe(this@TutorialSignInFragment, Observer {
                hideLoading()
                it?.let {
                    context?.showDialogConfirm(getString(it))
                    sendEmailErrorLiveData.value = null
                }
            })
        }
    }

    private fun handleSendEmailSuccess() {
        isMoveToSendEmailSuccessFragment = true
        // The current back-stack entry is popped before the success fragment is added, so going
        // back from the success screen does not return to this form.
        activity?.supportFragmentManager?.popBackStack()
        (activity as? AuthenticationActivity)?.apply {
            replaceFragmentReordered(
                R.id.fragment,
                TutorialSignInSendEmailSuccessFragment()
            )
        }
    }

    private val emailTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            sequence: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) = Unit

        override fun onTextChanged(
            sequence: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // Any character, including a space, makes the sequence non-empty and enables the
            // button. Clearing the field disables it again.
            binding.btnSendEmail.setViewInteractive(sequence?.isNotEmpty() == true)
        }

        override fun afterTextChanged(editable: Editable?) = Unit
    }

    private fun FragmentTutorialSigninBinding.initListener() {
        // prefill the email passed in the arguments
        arguments?.getString("EMAIL")?.let {
            // setText runs before the watcher is attached at 215, so the watcher never sees the
            // prefill. That is why the button is enabled directly on the next line.
            edtEmail.setText(it)
            btnSendEmail.setViewInteractive(true)
        }

        // CheckEmail field
        edtEmail.addTextChangedListener(emailTextWatcher)
        edtEmail.setOnEditorActionListener(::onEmailEditorAction)
        btnBack.setOnClickListener(::onBackClicked)
    }

    private fun FragmentTutorialSigninBinding.initSendEmailButtonListener() {
        btnSendEmail.apply {
            // This sets the starting state from the current text, which covers a field that is
            // still empty when no email was passed in.
            setViewInteractive(!edtEmail.getTextByString().isNullOrEmpty())
            setOnClickListener {
                this.onSendEmailClicked()
            }
        }
    }

    private fun View.onSendEmailClicked() {
        // A throttled tap returns before the keyboard or focus is touched.
        if (ClickGuard.isThrottled()) return
        this@TutorialSignInFragment.hideKeyboardForFragment()
        binding.edtEmail.clearFocus()
        // Loading is shown and sendEmail is called only inside the network-gated block, so no
        // spinner appears when that block does not run.
        context?.handleFunctionWhenNeedNetwork {
            showLoading()
            binding.viewModel?.sendEmail(binding.edtEmail.getTextByString())
        }
    }

    private fun onBackClicked(viewId: View) {
        if (ClickGuard.isThrottled()) return
        activity?.onBackPressed()
    }

    /**
     * The handler returns true only for IME_ACTION_DONE, consuming it after hiding the keyboard.
     * Every other action returns false and keeps its default handling.
     */
    fun onEmailEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                hideKeyboardForFragment()
                binding.edtEmail.clearFocus()
                true
            }
            else -> false
        }
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return when {
            isMoveToSendEmailSuccessFragment -> AnimationUtils.loadAnimation(
                context,
                R.anim.exit_to_left
            )
            else -> super.onCreateAnimation(transit, enter, nextAnim)
        }
    }

    fun showLoading() {
        (activity as? AuthenticationActivity)?.showLoading()
    }

    fun hideLoading() {
        (activity as? AuthenticationActivity)?.hideLoading()
    }

    override fun onDestroyView() {
        // The watcher touches binding, so it is removed before the view is torn down to stop it
        // from firing on a destroyed view.
        binding.edtEmail.removeTextChangedListener(emailTextWatcher)
        super.onDestroyView()
    }
}
