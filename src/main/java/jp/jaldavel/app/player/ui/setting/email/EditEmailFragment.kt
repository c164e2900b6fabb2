/*
 * Lets the user change the account email and save it. The account's email from the shared
 * SettingViewModel fills the field once and becomes the baseline; the text watcher compares each
 * edit against it to set the unsaved-change flag and enable the save button. A save runs
 * validation and the request in EditEmailViewModel, whose two LiveData results are handled in
 * onObserverListener. The loading indicator lives in the shared SettingViewModel, and back
 * navigation asks for confirmation while the flag is set.
 */
package jp.jaldavel.app.player.ui.setting.email

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.ClickGuard
import jp.jaldavel.app.core.utils.DialogUtils
import jp.jaldavel.app.core.utils.hideKeyboardForFragment
import jp.jaldavel.app.core.utils.attachTapListener
import jp.jaldavel.app.core.utils.setTextViewEnabledState
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentEditEmailBinding
import jp.jaldavel.app.player.ui.setting.SettingViewModel
import jp.jaldavel.app.player.utils.getTextByString
import jp.jaldavel.app.player.utils.showDialogConfirm
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditEmailFragment :
    BaseFragment<FragmentEditEmailBinding, EditEmailViewModel>() {
    /**
     * Shared with the activity's other setting screens; supplies the loaded account and the
     * isLoadingData flag that drives the loading indicator.
     */
    private val settingViewModel by sharedViewModel<SettingViewModel>()

    private var isEmailChangedButNotSave: Boolean = false
    /**
     * Baseline for change detection; stays empty until the account arrives, and is replaced after
     * each successful save.
     */
    private var currentEmail: String = ""

    override val viewModel: EditEmailViewModel by viewModel()

    private val onTextChangeListener = object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            // Any edit clears the shown validation error, which makes the error observer reset the
            // message and the field background.
            viewModel.emailValidateLiveData.value = null
        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            text?.let {
                isEmailChangedButNotSave = !currentEmail.contentEquals(text) && !currentEmail.isBlank()
                binding.toolbar.tvRight.setTextViewEnabledState(isEmailChangedButNotSave)
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    override fun getLayoutId(): Int = R.layout.fragment_edit_email

    override fun onViewReady(view: View) {
        initToolbar()
        initListener()
    }

    override fun setBindingLayout() {
        binding.viewModel = viewModel
    }

    override fun onObserverListener() {
        settingViewModel.accountLiveData.observe(this, Observer {
            // Fills the field only while the baseline is empty, so later account emissions don't
            // overwrite the user's edits; a null email leaves it empty and the next emission tries
            // again.
            if (currentEmail.isEmpty()) {
                // setText fires the watcher while the baseline is still blank, so the save button
                // stays disabled.
                binding.edtInputEmail.setText(it?.email)
                currentEmail = it?.email.orEmpty()
            }
        })

        viewModel.emailValidateLiveData.observe(this, Observer {
            // Null means the error was cleared, either by an edit or at the start of updateEmail;
            // the loading state is left alone.
            if (it == null) {
                binding.tvError.text = ""
                binding.edtInputEmail.background =
                    context?.getDrawable(R.drawable.bg_rounded_edittext)
                return@Observer
            }
            // An error ends the save attempt that showLoading started.
            hideLoading()
            binding.tvError.text = getString(it)
            binding.edtInputEmail.background =
                context?.getDrawable(R.drawable.bg_rounded_error_edittext)
        })

        viewModel.updateEmailLiveData.observe(this, Observer {
            hideLoading()
            // The saved text becomes the new baseline, so later edits are compared with it.
            currentEmail = binding.edtInputEmail.getTextByString()
            context?.showDialogConfirm(getString(it))
            isEmailChangedButNotSave = false
            binding.toolbar.tvRight.setTextViewEnabledState(false)
        })
    }

    override fun onDestroyView() {
        // Detached before super so the binding is still usable.
        binding.edtInputEmail.removeTextChangedListener(onTextChangeListener)
        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean {
        // Returns false while the discard dialog is shown; otherwise hides the keyboard and
        // returns true.
        return if (isEmailChangedButNotSave) {
            showDialogConfirmDiscardChange()
            false
        } else {
            this.hideKeyboardForFragment()
            true
        }
    }

    private fun initListener() {
        with(binding) {
            edtInputEmail.addTextChangedListener(onTextChangeListener)
            // Pairs with onSaveClick, which hides the cursor; a tap shows it again.
            edtInputEmail.setOnClickListener { edtInputEmail.isCursorVisible = true }
            edtInputEmail.setOnEditorActionListener { v, actionId, event ->
                // 6 = EditorInfo.IME_ACTION_DONE
                if (actionId == 6) {
                    this@EditEmailFragment.hideKeyboardForFragment()
                    edtInputEmail.clearFocus()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            root attachTapListener listOf(toolbar.btnLeft, toolbar.tvRight, edtInputEmail)
        }
    }

    private fun initToolbar() {
        with(binding.toolbar) {
            tvTitle.text = getString(R.string.title_edit_email_page)
            btnLeft.setOnClickListener(EditEmailClickListener(this@EditEmailFragment, 1))
            tvRight.setTextViewEnabledState(false)
            tvRight.setOnClickListener(EditEmailClickListener(this@EditEmailFragment, 0))
        }
    }

    private fun showDialogConfirmDiscardChange() {
        activity?.let {
            DialogUtils.showDialog(
                it,
                message = getString(R.string.the_change_has_not_been_saved_do_you_want_to_cancel_your_changes),
                positiveText = getString(R.string.destroy),
                negativeText = getString(R.string.cancel),
                onPositive = {
                    isEmailChangedButNotSave = false
                    activity?.onBackPressed()
                },
                cancelable = false
            )
        }
    }

    fun showLoading() {
        settingViewModel.isLoadingData.set(true)
    }

    fun hideLoading() {
        settingViewModel.isLoadingData.set(false)
    }

    /**
     * Static handlers that take the fragment or binding explicitly.
     */
    companion object {
        /**
         * The email field's clear button: empties the field.
         */
        @JvmStatic
        fun onEmailClearClick(binding: FragmentEditEmailBinding, view: View) {
            binding.edtInputEmail.setText("")
        }

        @JvmStatic
        fun onSaveClick(fragment: EditEmailFragment, view: View): Unit = with(fragment) {
            // Repeated taps inside the throttle window are ignored.
            if (ClickGuard.isThrottled()) return
            // The matching hideLoading comes from the validation-error or success observer.
            showLoading()
            hideKeyboardForFragment()
            binding.edtInputEmail.isCursorVisible = false
            viewModel.updateEmail(binding.edtInputEmail.getTextByString(true))
        }

        @JvmStatic
        fun onBackClick(fragment: EditEmailFragment, view: View): Unit = with(fragment) {
            if (ClickGuard.isThrottled()) return
            // Same check as onBackPressed: unsaved edits ask first, otherwise the keyboard is
            // hidden and the activity handles back.
            if (isEmailChangedButNotSave) {
                showDialogConfirmDiscardChange()
            } else {
                hideKeyboardForFragment()
                activity?.onBackPressed()
            }
        }
    }
}
