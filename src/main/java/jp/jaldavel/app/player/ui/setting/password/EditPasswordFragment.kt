/*
 * Provides a screen for changing the signed-in account's password and for requesting a password
 * reset by email. Text watchers on the three password fields keep an unsaved-changes flag and the
 * toolbar save button in step. The companion handlers check throttling and the network, turn on
 * the loading flag in the shared SettingViewModel, and then call EditPasswordViewModel. The
 * LiveData observers receive the results: they clear the loading flag on most paths, show field
 * errors, error backgrounds, dialogs or a toast, and reset the flag after a successful save. Both
 * system back and the toolbar back button check that flag and ask before unsaved input is
 * discarded.
 */
package jp.jaldavel.app.player.ui.setting.password

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.ClickGuard
import jp.jaldavel.app.core.utils.DialogUtils
import jp.jaldavel.app.core.utils.attachTapListener
import jp.jaldavel.app.core.utils.handleFunctionWhenNeedNetwork
import jp.jaldavel.app.core.utils.hideKeyboardForFragment
import jp.jaldavel.app.core.utils.setTextViewEnabledState
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentEditPasswordBinding
import jp.jaldavel.app.player.ui.main.notice.NoticeClickListener
import jp.jaldavel.app.player.ui.setting.SettingViewModel
import jp.jaldavel.app.player.utils.getTextByString
import jp.jaldavel.app.player.utils.showDialogConfirm
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditPasswordFragment : BaseFragment<FragmentEditPasswordBinding, EditPasswordViewModel>() {
    override fun getLayoutId(): Int = R.layout.fragment_edit_password

    /**
     * This is true while any of the three fields holds text. It is cleared by emptying all fields,
     * by a successful save, or by confirming the discard dialog.
     */
    private var isNewPasswordChangeButNotSave = false

    override val viewModel: EditPasswordViewModel by viewModel()
    private val settingViewModel: SettingViewModel by sharedViewModel()

    override fun setBindingLayout() {
        binding.viewModel = viewModel
    }

    override fun onViewReady(view: View) {
        initToolbar()
        initListener()
    }

    private fun initToolbar() {
        binding.apply {
            toolbar.tvTitle.text = getString(R.string.title_edit_password_page)
            toolbar.btnLeft.setOnClickListener(NoticeClickListener(this@EditPasswordFragment, 9))
            toolbar.tvRight.setOnClickListener(EditPasswordClickListener(this@EditPasswordFragment, this, 1))
            // The save button starts disabled and is enabled only by the text watcher.
            toolbar.tvRight.setTextViewEnabledState(false)
        }
    }

    private fun initListener() {
        binding.apply {
            edtCurrentPassword.addTextChangedListener(onTextChangeListener)
            edtNewPassword.addTextChangedListener(onTextChangeListener)
            edtConfirmPassword.addTextChangedListener(onTextChangeListener)
            btnResetLink.setOnClickListener(EditPasswordClickListener(this@EditPasswordFragment, this, 0))
            // Only IME_ACTION_DONE is consumed (returns true), so the keyboard hides and focus
            // leaves the last field. Any other action returns false and gets the default handling.
            edtConfirmPassword.setOnEditorActionListener { v, actionId, event ->
                var result = false
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        hideKeyboardForFragment()
                        edtConfirmPassword.clearFocus()
                        result = true
                    }
                }
                result
            }
            attachTapListener(
                root,
                listOf(toolbar.btnLeft, toolbar.tvRight, edtCurrentPassword, edtNewPassword, edtConfirmPassword, btnResetLink)
            )
        }
    }

    override fun onObserverListener() {
        // When the account is null, the previous userEmail value is kept unchanged.
        settingViewModel.accountLiveData.observe(this) {
            it?.let { account ->
                viewModel.userEmail.value = account.email
            }
        }
        viewModel.validateCurrentPasswordLiveData.observe(this) {
            // A null value clears the error state and returns early, so the loading flag is not
            // cleared on this path.
            if (it == null) {
                binding.tvErrorCurrentPassword.text = ""
                binding.edtCurrentPassword.background = context?.getDrawable(R.drawable.bg_rounded_edittext)
                return@observe
            } else {
                // A value of 0 or R.string.blank is treated as a server failure, not a field
                // error. The field is reset to its normal look and a connection-error dialog is
                // shown.
                if (it == 0 || it == R.string.blank) {
                    binding.tvErrorCurrentPassword.text = ""
                    binding.edtCurrentPassword.background = context?.getDrawable(R.drawable.bg_rounded_edittext)
                    context?.let { ctx ->
                        DialogUtils.showDialog(
                            ctx,
                            message = getString(R.string.error_connect_server),
                            positiveText = getString(R.string.ok)
                        )
                    }
                } else {
                    // Any other value is a string resource id, which is shown under the
                    // current-password field.
                    binding.tvErrorCurrentPassword.text = getString(it)
                    binding.edtCurrentPassword.background = context?.getDrawable(R.drawable.bg_rounded_error_edittext)
                }
            }
            hideLoading()
        }
        // A single error message covers both the new and confirm fields, so both backgrounds
        // change together. The loading flag is cleared only when an error is present.
        viewModel.validateNewAndConfirmPasswordLiveData.observe(this) {
            if (it == null) {
                binding.apply {
                    tvErrorNewPassword.text = ""
                    edtNewPassword.background = context?.getDrawable(R.drawable.bg_rounded_edittext)
                    edtConfirmPassword.background = context?.getDrawable(R.drawable.bg_rounded_edittext)
                }
            } else {
                hideLoading()
                binding.apply {
                    tvErrorNewPassword.text = getString(it)
                    edtNewPassword.background = context?.getDrawable(R.drawable.bg_rounded_error_edittext)
                    edtConfirmPassword.background = context?.getDrawable(R.drawable.bg_rounded_error_edittext)
                }
            }
        }
        // The loading flag is always cleared here. Only a non-null result counts as success: it
        // marks the input as saved and disables the save button until the user types again.
        viewModel.updatePasswordLiveData.observe(this) {
            hideLoading()
            it?.let {
                isNewPasswordChangeButNotSave = false
                binding.toolbar.tvRight.setTextViewEnabledState(false)
                Toast.makeText(activity, getString(R.string.saved), Toast.LENGTH_SHORT).show()
            }
        }
        // A null value is ignored, and the loading flag and any dialog stay as they are.
        viewModel.validateEmailLiveData.observe(this) {
            if (it == null) return@observe
            hideLoading()
            context?.showDialogConfirm(getString(it))
        }
        viewModel.resetPasswordLiveData.observe(this) {
            hideLoading()
            context?.showDialogConfirm(getString(it))
        }
    }

    /**
     * The listener is shared by all three fields and ignores which field changed. Example: current
     * field empty, new field "abc", confirm field empty gives save enabled and the flag set to
     * true. Clearing "abc" then disables save and clears the flag.
     */
    private val onTextChangeListener = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            binding.apply {
                if (edtCurrentPassword.getTextByString(false).isNotEmpty() || edtNewPassword.getTextByString(false).isNotEmpty() ||
                    edtConfirmPassword.getTextByString(false).isNotEmpty()
                ) {
                    binding.toolbar.tvRight.setTextViewEnabledState(true)
                    isNewPasswordChangeButNotSave = true
                } else {
                    isNewPasswordChangeButNotSave = false
                    binding.toolbar.tvRight.setTextViewEnabledState(false)
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    /**
     * The watchers are removed before super.onDestroyView, while the binding is still available to
     * reach the fields.
     */
    override fun onDestroyView() {
        binding.apply {
            edtCurrentPassword.removeTextChangedListener(onTextChangeListener)
            edtNewPassword.removeTextChangedListener(onTextChangeListener)
            edtConfirmPassword.removeTextChangedListener(onTextChangeListener)
        }
        super.onDestroyView()
    }

    /**
     * With unsaved input, it shows the discard dialog and returns false. Otherwise it hides the
     * keyboard and returns true.
     */
    override fun onBackPressed(): Boolean {
        return if (isNewPasswordChangeButNotSave) {
            showDialogConfirmDiscardChange()
            false
        } else {
            hideKeyboardForFragment()
            true
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must choose an option. Choosing to discard
     * clears the flag before calling activity back, so a repeated check of the flag takes the
     * no-dialog branch and does not show the dialog again.
     */
    private fun showDialogConfirmDiscardChange() {
        activity?.let { fragmentActivity ->
            DialogUtils.showDialog(
                fragmentActivity,
                message = getString(R.string.the_change_has_not_been_saved_do_you_want_to_cancel_your_changes),
                positiveText = getString(R.string.destroy),
                negativeText = getString(R.string.cancel),
                onPositive = {
                    isNewPasswordChangeButNotSave = false
                    activity?.onBackPressed()
                },
                cancelable = false
            )
        }
    }

    /**
     * The loading state lives in the shared SettingViewModel, not in this fragment, so it is
     * visible to everything that shares that view model.
     */
    fun showLoading() {
        settingViewModel.isLoadingData.set(true)
    }

    fun hideLoading() {
        settingViewModel.isLoadingData.set(false)
    }

    companion object {
        @JvmStatic
        fun onBackClick(fragment: EditPasswordFragment, view: View): Unit = with(fragment) {
            // Ignore rapid repeated taps
            if (ClickGuard.isThrottled()) return
            // This uses the same decision as onBackPressed. Here, however, the clean case starts
            // the activity back navigation itself instead of returning a value.
            if (isNewPasswordChangeButNotSave)
                showDialogConfirmDiscardChange()
            else {
                hideKeyboardForFragment()
                activity?.onBackPressed()
            }
        }

        @JvmStatic
        fun onSaveClick(fragment: EditPasswordFragment, binding: FragmentEditPasswordBinding, view: View): Unit = with(fragment) {
            if (ClickGuard.isThrottled()) return
            hideKeyboardForFragment()
            context?.handleFunctionWhenNeedNetwork {
                // Loading is switched on before the request. The observers of the validation and
                // update LiveData switch it off again.
                showLoading()
                binding.apply {
                    edtCurrentPassword.clearFocus()
                    edtNewPassword.clearFocus()
                    edtConfirmPassword.clearFocus()
                    // Inside binding.apply, viewModel resolves to the binding's nullable variable,
                    // which setBindingLayout assigned. Hence the safe call.
                    viewModel?.updatePassword(
                        edtCurrentPassword.getTextByString(false),
                        edtNewPassword.getTextByString(false),
                        edtConfirmPassword.getTextByString(false)
                    )
                }
            }
        }

        @JvmStatic
        fun onResetLinkClick(fragment: EditPasswordFragment, binding: FragmentEditPasswordBinding, view: View): Unit = with(fragment) {
            hideKeyboardForFragment()
            context?.let { ctx ->
                DialogUtils.showDialogInputEmail(ctx) { email ->
                    ctx.handleFunctionWhenNeedNetwork {
                        showLoading()
                        viewModel?.resetPassword(email)
                    }
                }
            }
        }
    }
}
