/*
 * Lets the user choose a gender, tracks whether the choice differs from the one loaded from the
 * shared account, and saves it through SexViewModel. The account observer checks the matching
 * radio button and records its id in statusGender as the baseline. The radio group listener
 * compares each change with that baseline and sets both the save button state and isShowDialog. A
 * successful save copies the new sex into the shared account and clears the flag, and back
 * navigation asks for confirmation while the flag is set.
 */
package jp.jaldavel.app.player.ui.setting.gender

import android.view.View
import android.widget.RadioButton
import android.widget.Toast
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.ClickGuard
import jp.jaldavel.app.core.utils.DialogUtils
import jp.jaldavel.app.core.utils.setTextViewEnabledState
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentSexBinding
import jp.jaldavel.app.player.model.Gender
import jp.jaldavel.app.player.ui.setting.SettingViewModel
import jp.jaldavel.app.player.utils.showDialogConfirm
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SexFragment : BaseFragment<FragmentSexBinding, SexViewModel>() {
    /**
     * True while the selection differs from the saved one, so it acts as the unsaved-change flag
     * for both saving and back confirmation.
     */
    private var isShowDialog = false
    /**
     * Shared with the other setting screens; it supplies the account and the loading state that
     * this screen drives.
     */
    private val settingViewModel: SettingViewModel by sharedViewModel()
    private val sexViewModel: SexViewModel by viewModel()
    override val viewModel: SexViewModel
        get() = sexViewModel
    override fun getLayoutId(): Int = R.layout.fragment_sex

    companion object {
        @JvmStatic
        fun onBackClick(instance: SexFragment, v: View) {
            if (ClickGuard.isThrottled())
                return
            if (instance.isShowDialog) {
                instance.showDialogConfirmDiscardChange()
            } else {
                instance.activity?.onBackPressed()
            }
        }

        @JvmStatic
        fun saveGender(instance: SexFragment, v: View) {
            if (ClickGuard.isThrottled())
                return
            // Any unmatched id, including -1 when nothing is checked, is sent as UNKNOWN.
            val status = when (instance.binding.rgGender.checkedRadioButtonId) {
                instance.binding.rdMale.id -> Gender.MALE.value
                instance.binding.rdFemale.id -> Gender.FEMALE.value
                instance.binding.rdOther.id -> Gender.OTHER.value
                else -> Gender.UNKNOWN.value
            }
            // Does nothing unless there is an unsaved change, so saving the unchanged selection
            // never reaches the repository.
            if (instance.isShowDialog) {
                instance.showLoading()
                instance.viewModel.updateGender(status)
            }
        }
    }

    private fun initView() {
        with(binding.toolbar) {
            tvTitle.text = getString(R.string.title_gender_page)
            btnLeft.setOnClickListener { onBackClick(this@SexFragment, it) }
            // Disabled until the listener finds a change from the loaded baseline.
            tvRight.setTextViewEnabledState(false)
            tvRight.setOnClickListener { saveGender(this@SexFragment, it) }
        }

        (binding.rdFemale as? RadioButton)?.text = getString(R.string.gender_female)
        (binding.rdMale as? RadioButton)?.text = getString(R.string.gender_male)
        (binding.rdOther as? RadioButton)?.text = getString(R.string.gender_other)

        // Saving is enabled only when the selection differs from the loaded gender
        binding.rgGender.setOnCheckedChangeListener { _, checkedId ->
            val isSelectGenderValid = checkedId == binding.viewModel?.statusGender
            // A null baseline means the account has not been observed yet, so the checks done
            // while loading never count as a change.
            val isNeedShowDialog = !isSelectGenderValid && binding.viewModel?.statusGender != null
            isShowDialog = isNeedShowDialog
            binding.toolbar.tvRight.setTextViewEnabledState(isNeedShowDialog)
        }
    }

    private fun showDialogConfirmDiscardChange() {
        activity?.let {
            DialogUtils.showDialog(it, null, getString(R.string.the_change_has_not_been_saved_do_you_want_to_cancel_your_changes), getString(R.string.destroy), getString(R.string.cancel),
                    {
                        // Cleared before navigating back so that onBackPressed returns true when
                        // it is reached again, instead of reopening this dialog.
                        isShowDialog = false
                        activity?.onBackPressed()
                    }, null, false
            )
        }
    }

    override fun onBackPressed(): Boolean {
        if (isShowDialog) {
            showDialogConfirmDiscardChange()
            return false
        }
        return true
    }

    fun hideLoading() {
        settingViewModel.isLoadingData.set(false)
    }

    fun showLoading() {
        settingViewModel.isLoadingData.set(true)
    }

    override fun onObserverListener() {
        // An unrecognised or null sex leaves the group as it is, and its current id still becomes
        // the baseline below.
        settingViewModel.accountLiveData.observe(this) { account ->
            when (account?.sex) {
                Gender.FEMALE.value -> {
                    binding.rgGender.check(binding.rdFemale.id)
                }
                Gender.MALE.value -> {
                    binding.rgGender.check(binding.rdMale.id)
                }
                Gender.OTHER.value -> {
                    binding.rgGender.check(binding.rdOther.id)
                }
            }

            // Set after the check above, so the listener fired by check() still compares against
            // the previous baseline. After a save, this makes the saved selection the new
            // baseline.
            binding.viewModel?.statusGender = binding.rgGender.checkedRadioButtonId
        }

        viewModel.updateUserGenderLiveData.observe(this) {
            // Runs for both outcomes, ending the loading state that saveGender started.
            hideLoading()
            if (it != null) {
                isShowDialog = false
                binding.toolbar.tvRight.setTextViewEnabledState(false)
                Toast.makeText(activity, getString(R.string.saved), Toast.LENGTH_SHORT).show()
                // Only the sex is replaced; the other account fields are kept. This post triggers
                // the account observer again, which resets the baseline.
                val account = settingViewModel.accountLiveData.value?.copy(sex = it.sex)
                settingViewModel.accountLiveData.postValue(account)
                settingViewModel.isNeededSaveChange.postValue(true)
            } else {
                context?.showDialogConfirm(getString(R.string.error_connect_server))
            }
        }
    }

    override fun onViewReady(view: View) {
        initView()
    }

    override fun setBindingLayout() {
        binding.viewModel = viewModel
    }
}
