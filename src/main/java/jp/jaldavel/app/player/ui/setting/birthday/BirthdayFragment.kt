/*
 * Lets the user view and change a birthday. The shared account's birthday is shown and parsed into
 * a Calendar, a date picker rewrites that Calendar and the visible text, and saving sends the
 * Calendar's date through BirthdayViewModel. A text watcher tracks whether the shown date differs
 * from the stored one, and that decides whether the save button is enabled and whether back asks
 * to discard. On a successful save the shared account is republished with the new date, so the
 * account observer runs again with the saved value. showLoading comes before the request, and both
 * the success and error observers call hideLoading.
 */
package jp.jaldavel.app.player.ui.setting.birthday

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.ClickGuard
import jp.jaldavel.app.core.utils.DialogUtils
import jp.jaldavel.app.core.utils.formatDate
import jp.jaldavel.app.core.utils.formatJapaneseDate
import jp.jaldavel.app.core.utils.setTextViewEnabledState
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentBirthdaySettingBinding
import jp.jaldavel.app.player.ui.setting.SettingViewModel
import jp.jaldavel.app.player.utils.observeNonNull
import jp.jaldavel.app.player.utils.showDialogConfirm
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class BirthdayFragment: BaseFragment<FragmentBirthdaySettingBinding, BirthdayViewModel>() {
    /**
     * True while a picked date has not been saved. The text watcher sets it, a successful save or
     * a confirmed discard clears it, and both back paths read it.
     */
    private var isBirthdayChangeButNotSave = false

    private var pickerDateDialog: DatePickerDialog? = null

    /**
     * The date the picker opens on and the date that gets saved. It starts as now until a valid
     * account birthday is parsed into it.
     */
    private val currentDate: Calendar = Calendar.getInstance()

    override val viewModel: BirthdayViewModel by viewModel()

    private val settingViewModel: SettingViewModel by sharedViewModel()

    override fun getLayoutId(): Int {
        return R.layout.fragment_birthday_setting
    }

    override fun setBindingLayout() {
        binding.viewModel = viewModel
    }

    override fun onViewReady(view: View) {
        initView()
    }

    override fun onObserverListener() {
        settingViewModel.accountLiveData.observe(this) { account ->
            if (account != null) {
                if (account.isBirthdayValid) {
                    viewModel.birthdayObservable.set(account.birthdayForDisplaying)
                    val simpleDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN)
                    // The stored birthday is in yyyy-MM-dd form, for example 1990-04-15, which
                    // becomes the picker's starting date.
                    currentDate.time = simpleDateFormat.parse(account.birthday)
                } else {
                    // An invalid birthday shows placeholder text and leaves currentDate unchanged.
                    viewModel.birthdayObservable.set(getString(R.string.birthday_empty))
                }
            }
        }

        viewModel.updateBirthdayLiveData.observe(this) {
            hideLoading()
            // The view model only posts true, on success. The account copy carries currentDate
            // formatted back to yyyy-MM-dd, and reposting it makes the account observer above
            // refresh the shown text. If no account is loaded, the copy is null and that observer
            // ignores it.
            if (it) {
                isBirthdayChangeButNotSave = false
                binding.toolbar.tvRight.setTextViewEnabledState(false)
                Toast.makeText(activity, getString(R.string.saved), Toast.LENGTH_SHORT).show()
                settingViewModel.accountLiveData.postValue(
                    settingViewModel.accountLiveData.value?.copy(
                        birthday = currentDate.time.formatDate(
                            "yyyy-MM-dd"
                        )
                    )
                )

                // Flags on the shared SettingViewModel that the account was changed here.
                settingViewModel.isNeededSaveChange.postValue(true)
            }
        }

        // Runs only for non-null resource ids and shows that string in a confirm dialog.
        viewModel.errorMessage.observeNonNull(this) {
            hideLoading()
            context?.showDialogConfirm(getString(it))
        }
    }

    // Enables the save button only when the shown birthday differs from the stored one
    private val onTextChangeListener = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun afterTextChanged(p0: Editable?) {
            // A blank stored value, such as the initial empty string, keeps the save button
            // disabled whatever the new text is.
            if (viewModel.birthdayObservable.get() != p0.toString() && viewModel.birthdayObservable.get()!!.isNotBlank()) {
                isBirthdayChangeButNotSave = true
                binding.toolbar.tvRight.setTextViewEnabledState(true)
            } else {
                isBirthdayChangeButNotSave = false
                binding.toolbar.tvRight.setTextViewEnabledState(false)
            }
        }
    }

    private fun initView() {
        with(binding) {
            tvBirthday.setOnClickListener(BirthdayClickListener(this@BirthdayFragment, 2))
            tvBirthday.addTextChangedListener(onTextChangeListener)
            initToolbar()
        }
    }

    private fun initToolbar() {
        val toolbar = binding.toolbar

        toolbar.tvTitle.text = getString(R.string.title_birthday_page)
        toolbar.btnLeft.setOnClickListener(BirthdayClickListener(this, 0))
        toolbar.tvRight.setTextViewEnabledState(false)
        toolbar.tvRight.setOnClickListener(BirthdayClickListener(this, 1))
    }

    private fun showDatePickerDialog() {
        context?.let {
            pickerDateDialog= DatePickerDialog(it).apply {
                // A selection overwrites currentDate and writes the Japanese-formatted date into
                // the field, which triggers the text watcher.
                setCurrentDate(this@BirthdayFragment.currentDate.time)
                setDateSelectCallback { date ->
                    this@BirthdayFragment.currentDate.time = date
                    binding.tvBirthday.setText(this@BirthdayFragment.currentDate.time.formatJapaneseDate())
                }
            }
            pickerDateDialog?.show()
        }
    }

    override fun onDestroyView() {
        // Detaches the watcher added in initView before the view is torn down.
        binding.tvBirthday.removeTextChangedListener(onTextChangeListener)
        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean {
        // While a change is pending, the discard prompt is shown and false is returned; otherwise
        // true is returned.
        return if (isBirthdayChangeButNotSave) {
            showDialogConfirmDiscardChange()
            false
        } else {
            true
        }
    }

    /**
     * Confirming clears the flag before back is dispatched to the activity again, so the
     * pending-change checks no longer stop it. The dialog cannot be dismissed without choosing.
     */
    private fun showDialogConfirmDiscardChange() {
        activity?.let { activity ->
            DialogUtils.showDialog(
                context = activity,
                message = getString(R.string.the_change_has_not_been_saved_do_you_want_to_cancel_your_changes),
                positiveText = getString(R.string.destroy),
                negativeText = getString(R.string.cancel),
                onPositive = {
                    isBirthdayChangeButNotSave = false
                    this@BirthdayFragment.activity?.onBackPressed()
                },
                cancelable = false
            )
        }
    }

    /**
     * Loading state lives on the shared SettingViewModel, so it is set and cleared there.
     */
    fun showLoading() {
        settingViewModel.isLoadingData.set(true)
    }

    fun hideLoading() {
        settingViewModel.isLoadingData.set(false)
    }

    /**
     * Static entry points that take the fragment and act on it through with; the view argument is
     * not used.
     */
    companion object {
        @JvmStatic
        fun onBirthdayClick(fragment: BirthdayFragment, view: View): Unit = with(fragment) {
            showDatePickerDialog()
        }

        @JvmStatic
        fun onBackClick(fragment: BirthdayFragment, view: View): Unit = with(fragment) {
            // Taps are ignored while ClickGuard.isThrottled() returns true. Otherwise the same
            // pending-change check as onBackPressed applies.
            if (!ClickGuard.isThrottled()) {
                if (isBirthdayChangeButNotSave) {
                    showDialogConfirmDiscardChange()
                } else {
                    activity?.onBackPressed()
                }
            }
        }

        @JvmStatic
        fun onSaveClick(fragment: BirthdayFragment, view: View): Unit = with(fragment) {
            if (!ClickGuard.isThrottled()) {
                // Saves currentDate whether or not it changed. The result arrives through
                // updateBirthdayLiveData or errorMessage, and both hide the loading state.
                showLoading()
                viewModel.updateBirthday(currentDate.time)
            }
        }
    }
}
