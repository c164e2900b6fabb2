/*
 * Lets the user edit a profile (name, introduction, three SNS ids and a cropped avatar image) and
 * save it through EditProfileViewModel. Text watchers and the crop callback all funnel into
 * checkIfProfileSettingChanged. It compares the inputs with the user field, enforces the length
 * limits, enables or disables the toolbar's right button, and sets the view model's unsaved-change
 * flag. The back and save entry points read that flag and isChangeImage to decide between a
 * discard dialog and leaving. The save result arrives through observed LiveData, which clears the
 * pending state and replaces the baseline user.
 */
package jp.jaldavel.app.player.ui.setting.profile

import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.DialogUtils
import jp.jaldavel.app.core.utils.attachTapListener
import jp.jaldavel.app.core.utils.hideKeyboardForFragment
import jp.jaldavel.app.core.utils.setTextViewEnabledState
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentEditProfileBinding
import jp.jaldavel.app.player.model.User
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.setting.SettingActivity
import jp.jaldavel.app.player.ui.setting.SettingViewModel
import jp.jaldavel.app.player.ui.widget.cropimage.CropImageUtil
import jp.jaldavel.app.player.ui.widget.cropimage.showDiaLogChoosePhoto
import jp.jaldavel.app.player.utils.getTextByString
import jp.jaldavel.app.player.utils.setScreenFullStatusBarTransparent
import jp.jaldavel.app.player.utils.showDialogConfirm
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditProfileFragment : BaseFragment<FragmentEditProfileBinding, EditProfileViewModel>() {

    override fun getLayoutId(): Int = R.layout.fragment_edit_profile

    /**
     * Stays null until the crop button is pressed; activity results and permission results reach
     * it only after that.
     */
    private var cropImageUtil: CropImageUtil? = null
    /**
     * Baseline the inputs are compared against. It is set in setBindingLayout and replaced with
     * the saved user after each successful update.
     */
    private var user: User? = null
    /**
     * Koin's sharedViewModel scopes this to the host activity, so the user and the loading flag
     * are shared with other screens of that activity.
     */
    private val settingViewModel: SettingViewModel by sharedViewModel()
    override val viewModel: EditProfileViewModel by viewModel()

    companion object {
        @JvmStatic
        fun onBackButtonClick(fragment: EditProfileFragment, view: View): Unit = with(fragment) {
            // Either an edited field or a newly cropped image counts as unsaved work, so the user
            // is asked before leaving.
            if (viewModel.isChannelProfileChangeButNotSaveYet.value == true || viewModel.isChangeImage) {
                showDialogConfirmDiscardChange()
            } else {
                hideKeyboardForFragment()
                activity?.onBackPressed()
            }
        }

        @JvmStatic
        fun onSaveButtonClick(fragment: EditProfileFragment, view: View): Unit = with(fragment) {
            // Focus is cleared and loading is shown before the request. Both observers in
            // onObserverListener call hideLoading, so loading ends on success or on error.
            hideKeyboardForFragment()
            disableCursor()
            showLoading()
            viewModel.updateProfile(
                binding.edtPersonalityName.getTextByString(true),
                binding.edtIntroduction.getTextByString(true),
                binding.edtSnsTwitterId.getTextByString(true),
                binding.edtSnsFacebookId.getTextByString(true),
                binding.edtSnsInstagram.getTextByString(true)
            )
        }

        @JvmStatic
        fun onCropPhotoButtonClick(fragment: EditProfileFragment, view: View): Unit = with(fragment) {
            activity?.run {
                // A fresh CropImageUtil replaces any earlier one, and only the newest receives the
                // forwarded callbacks.
                cropImageUtil = CropImageUtil(this)
                showDiaLogChoosePhoto(cropImageUtil!!, setCropResultListener)
            }
        }

        // Limits shared by the watchers, initView and checkIfProfileSettingChanged. For example, a
        // 33-character name is styled as an error and keeps save disabled.
        const val MAX_PERSONALITY_NAME_LENGTH = 32
        const val MAX_INTRODUCTION_LENGTH = 150

        // Passes no "USER" argument, so under ChannelActivity setBindingLayout finds no user.
        fun getInstance(): EditProfileFragment {
            return EditProfileFragment()
        }

        fun getInstance(user: User?): EditProfileFragment {
            return withArgs(EditProfileFragment()) {
                // A null user stores nothing, and the safe cast in setBindingLayout then yields
                // null.
                if (user != null) {
                    putSerializable("USER", user)
                }
            }
        }
    }

    private val edtPersonalityNameTextChangeListener: TextWatcher = (object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // An empty or blank name is treated like an over-long one. For example, clearing the
            // field shows a count of 0 in the alert colour with the error background, and a
            // 32-character name stays gray.
            if (s == null || s.length > MAX_PERSONALITY_NAME_LENGTH || s.isNullOrBlank()) {
                binding.tvPersonalityTextCount.text = getString(R.string.count_character, s?.length)
                context?.run {
                    binding.tvPersonalityTextCount.setTextColor(ContextCompat.getColor(this, R.color.alert))
                    binding.edtPersonalityName.background = getDrawable(R.drawable.bg_rounded_error_edittext)
                }
            } else {
                binding.tvPersonalityTextCount.text = getString(R.string.count_character, s.length)
                context?.run {
                    binding.tvPersonalityTextCount.setTextColor(ContextCompat.getColor(this, R.color.gray))
                    binding.edtPersonalityName.background = getDrawable(R.drawable.bg_rounded_edittext)
                }
            }
            // Runs on every keystroke and again in afterTextChanged, so the save state always
            // reflects the current text.
            checkIfProfileSettingChanged()
        }

        override fun afterTextChanged(s: Editable?) {
            checkIfProfileSettingChanged()
        }
    })

    private val edtIntroductionTextChangeListener: TextWatcher = (object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The introduction may be empty; only more than 150 characters turns it red. For
            // example, 151 characters shows the alert style, while 150 stays gray.
            if (s != null && s.length > MAX_INTRODUCTION_LENGTH) {
                binding.tvIntroductionTextCount.text = getString(R.string.introduction_limit_character, s.length)
                context?.run {
                    binding.tvIntroductionTextCount.setTextColor(ContextCompat.getColor(this, R.color.alert))
                    binding.edtIntroduction.background = getDrawable(R.drawable.bg_rounded_error_edittext)
                }
            } else {
                binding.tvIntroductionTextCount.text =
                    getString(R.string.introduction_limit_character, s?.length)
                context?.run {
                    binding.tvIntroductionTextCount.setTextColor(ContextCompat.getColor(this, R.color.gray))
                    binding.edtIntroduction.background = getDrawable(R.drawable.bg_rounded_edittext)
                }
            }
            checkIfProfileSettingChanged()
        }

        override fun afterTextChanged(s: Editable?) {
            checkIfProfileSettingChanged()
        }
    })

    private val edtOnEditorActionDone: TextView.OnEditorActionListener =
        TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                this.hideKeyboardForFragment()
                disableCursor()
                true
            } else false
        }

    /**
     * One watcher is shared by all three SNS fields. These have no length limits and only trigger
     * the change check.
     */
    private val edtSNSTextChangeListener: TextWatcher = (object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            checkIfProfileSettingChanged()
        }

        override fun afterTextChanged(s: Editable?) {
            checkIfProfileSettingChanged()
        }
    })

    private val setCropResultListener = object : CropImageUtil.CropImageResultListener {
        override fun onError(e: Throwable?) {
            // A failed crop counts as no image change, so the check may disable save again.
            viewModel.isChangeImage = false
            checkIfProfileSettingChanged()
            e?.printStackTrace()
        }

        override fun onSuccess(uriImage: Uri) {
            // The flag and URI are stored before the check runs so the new image alone is enough
            // to enable save.
            viewModel.isChangeImage = true
            viewModel.uriImageCrop = uriImage
            checkIfProfileSettingChanged()
            binding.ivAvatar.setImageURI(uriImage)
        }
    }

    // Returns false when the inputs equal the bound user and no new image was picked;
    // the save button is enabled only for a valid changed profile.
    private fun checkIfProfileSettingChanged(): Boolean {
        return with(binding) {
            // Uses orEmpty so a user with null fields compares equal to empty inputs.
            if (edtPersonalityName.getTextByString() == user?.name.orEmpty() && edtPersonalityName.getTextByString().length <= MAX_PERSONALITY_NAME_LENGTH &&
                edtIntroduction.getTextByString() == user?.profile.orEmpty() &&
                edtIntroduction.getTextByString().length <= MAX_INTRODUCTION_LENGTH &&
                edtSnsFacebookId.getTextByString() == user?.facebook.orEmpty() &&
                edtSnsTwitterId.getTextByString() == user?.twitterId.orEmpty() &&
                edtSnsInstagram.getTextByString() == user?.instagramId.orEmpty() &&
                viewModel?.isChangeImage == false
            ) {
                viewModel?.isChannelProfileChangeButNotSaveYet?.value = false
                binding.toolbar.tvRight.setTextViewEnabledState(false)
                return false
            }

            // Reached only when something differs. The name must be non-blank and both texts
            // within limits. For example, a name of three spaces disables save even though it
            // differs from the stored name.
            if (edtPersonalityName.getTextByString().length <= MAX_PERSONALITY_NAME_LENGTH && !edtPersonalityName.getTextByString().isNullOrBlank() &&
                edtIntroduction.getTextByString().length <= MAX_INTRODUCTION_LENGTH
            ) {
                viewModel?.isChannelProfileChangeButNotSaveYet?.value = true
                binding.toolbar.tvRight.setTextViewEnabledState(true)
                true
            } else {
                // In this branch save is disabled but the unsaved-change flag keeps its previous
                // value, so back may still prompt.
                binding.toolbar.tvRight.setTextViewEnabledState(false)
                true
            }
        }
    }

    /**
     * Clearing focus on every field hides the caret after Done, after save, or when the keyboard
     * is dismissed.
     */
    private fun disableCursor() = with(binding) {
        edtPersonalityName.clearFocus()
        edtIntroduction.clearFocus()
        edtSnsTwitterId.clearFocus()
        edtSnsFacebookId.clearFocus()
        edtSnsInstagram.clearFocus()
    }

    /**
     * Called after initToolbar has filled the texts, so the initial setText calls run no watchers
     * and no change check.
     */
    private fun initListener() = with(binding) {

        edtPersonalityName.addTextChangedListener(edtPersonalityNameTextChangeListener)
        edtIntroduction.addTextChangedListener(edtIntroductionTextChangeListener)
        edtIntroduction.setOnEditorActionListener(edtOnEditorActionDone)
        edtSnsTwitterId.addTextChangedListener(edtSNSTextChangeListener)
        edtSnsFacebookId.addTextChangedListener(edtSNSTextChangeListener)
        edtSnsInstagram.addTextChangedListener(edtSNSTextChangeListener)
        edtSnsInstagram.setOnEditorActionListener(edtOnEditorActionDone)
    }

    private fun initToolbar() {
        binding.toolbar.run {

            tvTitle.text = getString(R.string.title_edit_profile_page)
            // Save starts disabled until a change is detected.
            tvRight.setTextViewEnabledState(false)

            btnLeft.setOnClickListener(EditProfileClickListener(this@EditProfileFragment, 0))

            tvRight.setOnClickListener(EditProfileClickListener(this@EditProfileFragment, 1))
        }

        settingViewModel.userLiveData.value?.let {
            // Fields are filled from the shared user, while comparisons use the user field. Under
            // ChannelActivity that field comes from the arguments.
            binding.edtPersonalityName.setText(it.name)
            binding.edtIntroduction.setText(it.profile)
        }

        binding.ivAvatar.setOnClickListener(EditProfileClickListener(this, 2))
    }

    private fun initView() = binding.let {

        if (activity is ChannelActivity) {
            (activity as ChannelActivity).setScreenFullStatusBarTransparent(false)
        }
        // Styles the counters once for the loaded values, because the watchers are not attached
        // yet when the texts are set. For example, a stored 40-character name opens already marked
        // as an error.
        val user = settingViewModel.userLiveData.value
        if (user != null) {
            if (user.name.length > MAX_PERSONALITY_NAME_LENGTH) {
                it.tvPersonalityTextCount.text = getString(R.string.count_character, user.name.length)
                context?.run {
                    it.tvPersonalityTextCount.setTextColor(ContextCompat.getColor(this, R.color.alert))
                    it.edtPersonalityName.background = getDrawable(R.drawable.bg_rounded_error_edittext)
                }
            } else {
                it.tvPersonalityTextCount.text = getString(R.string.count_character, user.name.length)
                context?.run {
                    it.tvPersonalityTextCount.setTextColor(ContextCompat.getColor(this, R.color.gray))
                    it.edtPersonalityName.background = getDrawable(R.drawable.bg_rounded_edittext)
                }
            }
            if (user.profile.length > MAX_INTRODUCTION_LENGTH) {
                it.tvIntroductionTextCount.text = getString(R.string.introduction_limit_character, user.profile.length)
                context?.run {
                    it.tvIntroductionTextCount.setTextColor(ContextCompat.getColor(this, R.color.alert))
                    it.edtIntroduction.background = getDrawable(R.drawable.bg_rounded_error_edittext)
                }
            } else {
                it.tvIntroductionTextCount.text =
                    getString(R.string.introduction_limit_character, user.profile.length)
                context?.run {
                    it.tvIntroductionTextCount.setTextColor(ContextCompat.getColor(this, R.color.gray))
                    it.edtIntroduction.background = getDrawable(R.drawable.bg_rounded_edittext)
                }
            }
        }

        attachTapListener(binding.root, listOf(
            binding.toolbar.btnLeft,
            binding.toolbar.tvRight,
            binding.ivAvatar,
            binding.edtPersonalityName,
            binding.edtIntroduction,
            binding.edtSnsTwitterId,
            binding.edtSnsFacebookId,
            binding.edtSnsInstagram
        ))
    }

    /**
     * The dialog cannot be dismissed without choosing, and only the positive choice leaves the
     * screen.
     */
    private fun showDialogConfirmDiscardChange() {
        activity?.run {
            DialogUtils.showDialog(
                this,
                message = getString(R.string.the_change_has_not_been_saved_do_you_want_to_cancel_your_changes),
                positiveText = getString(R.string.destroy),
                negativeText = getString(R.string.cancel),
                onPositive = {
                    viewModel.isChannelProfileChangeButNotSaveYet.value = false
                    viewModel.isChangeImage = false
                    hideKeyboardForFragment()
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwarded before super so the crop flow can handle its own request codes; it is ignored
        // while no crop was started.
        cropImageUtil?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        cropImageUtil?.clean()
    }

    /**
     * Watchers are removed before super while the binding is still usable, so they do not fire on
     * a destroyed view.
     */
    override fun onDestroyView() = with(binding) {
        edtPersonalityName.removeTextChangedListener(edtPersonalityNameTextChangeListener)
        edtIntroduction.removeTextChangedListener(edtIntroductionTextChangeListener)
        edtSnsTwitterId.removeTextChangedListener(edtSNSTextChangeListener)
        edtSnsFacebookId.removeTextChangedListener(edtSNSTextChangeListener)
        edtSnsInstagram.removeTextChangedListener(edtSNSTextChangeListener)
        super.onDestroyView()
    }

    override fun onObserverListener() {
        // A successful save resets every pending-change marker and releases the crop resources.
        // The returned user then becomes both the shared user and the new baseline, so later edits
        // compare against the saved values.
        viewModel.responseChangeProfileLiveData.observe(this, Observer {
            hideLoading()
            viewModel.isChannelProfileChangeButNotSaveYet.value = false
            viewModel.isChangeImage = false
            viewModel.uriImageCrop = null
            binding.toolbar.tvRight.setTextViewEnabledState(false)
            cropImageUtil?.clean()
            settingViewModel.userLiveData.value = it
            user = it
            Toast.makeText(activity, getString(R.string.saved), Toast.LENGTH_SHORT).show()
        })

        viewModel.errorLiveData.observe(this, Observer {
            hideLoading()
            // The error value is a string resource id; a null value only hides loading.
            it?.let { messageRes ->
                context?.run {
                    showDialogConfirm(
                        this,
                        getString(messageRes)
                    )
                }
            }
        })
    }

    override fun onBackPressed(): Boolean {
        // With pending changes the dialog is shown and false is returned instead of delegating to
        // the base class.
        return if (viewModel.isChannelProfileChangeButNotSaveYet.value == true || viewModel.isChangeImage) {
            showDialogConfirmDiscardChange()
            false
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Forwarded so the crop flow can continue after a permission prompt.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        cropImageUtil?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Order matters: texts are filled and counters styled before the watchers are attached.
     */
    override fun onViewReady(view: View) {
        initToolbar()
        initView()
        initListener()
    }

    override fun setBindingLayout() {
        binding.viewModel = viewModel
        // The baseline user depends on the host. ChannelActivity passes it as a "USER" argument,
        // while SettingActivity reads it from the shared view model.
        if (activity is ChannelActivity) {
            user = arguments?.getSerializable("USER") as? User
        } else if (activity is SettingActivity) {
            user = settingViewModel.userLiveData.value
        }
        // data binding variable id of the user
        binding.setVariable(56, user)
    }
}
