/*
 * Shows a tutorial dialog that cannot be cancelled, where the user picks a birthday, gender and
 * job. The choices go to MypageViewModel, and each step is logged to Firebase and Adjust.
 * showDialog stores the tutorial type in companion state and shows a new instance. initViews wires
 * the birthday field and buttons and logs the impression, and onCreate observes the view model for
 * job chips, loading state and the account update result. Confirming logs the selection, starts
 * the update and hides the dialog, which the update result later dismisses; skipping logs and
 * dismisses at once. Every log call reads tutorialType, so showDialog must run first.
 */
package jp.jaldavel.app.player.ui.main.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton

import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager

import com.adjust.sdk.Adjust
import com.google.android.material.chip.Chip

import java.util.Calendar
import java.util.Date

import jp.jaldavel.app.core.ui.BaseBindingDialogFragment
import jp.jaldavel.app.core.utils.formatDate
import jp.jaldavel.app.core.utils.formatJapaneseDate
import jp.jaldavel.app.core.utils.logDebug
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.DialogProfileBinding
import jp.jaldavel.app.player.databinding.JobChipBinding
import jp.jaldavel.app.player.model.Gender
import jp.jaldavel.app.player.ui.mypage.MypageViewModel
import jp.jaldavel.app.player.ui.setting.birthday.DatePickerDialog
import jp.jaldavel.app.player.utils.AdjustUtil
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.FirebaseUtil.EventName
import jp.jaldavel.app.player.utils.FirebaseUtil.GenderType
import jp.jaldavel.app.player.utils.FirebaseUtil.ParamKey
import jp.jaldavel.app.player.utils.FirebaseUtil.ProfileType
import jp.jaldavel.app.player.utils.FirebaseUtil.TutorialType
import jp.jaldavel.app.player.utils.observeNonNull

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.KoinComponent

class ProfileDialog(private val listener: ProfileListener? = null) :
    BaseBindingDialogFragment<DialogProfileBinding>(), KoinComponent {

    companion object {
        @JvmStatic
        fun onConfirmClick(dialog: ProfileDialog, view: View): Unit = with(dialog) {
            // Maps the checked radio button to a gender value; with none checked the id is -1,
            // which matches no button and yields UNKNOWN.
            val gender =
                when (binding.rgGender.checkedRadioButtonId) {
                    binding.rdMale.root.id -> Gender.MALE.value
                    binding.rdFemale.root.id -> Gender.FEMALE.value
                    binding.rdOther.root.id -> Gender.OTHER.value
                    else -> Gender.UNKNOWN.value
                }
            // Loading is switched on before the update starts; the updateAccountLiveData observer
            // in onCreate switches it off again and dismisses the dialog.
            listener?.onLoading(true)
            sendEventLogRegister(gender, binding.jobGroup.checkedChipId)
            viewModel.applyProfile(birthday, gender, binding.jobGroup.checkedChipId)
            // Only hidden here: the dialog and its view model must live until the update's result
            // arrives, and are dismissed then.
            this.dialog?.hide()
            listener?.onTapComplete()
        }

        @JvmStatic
        fun onCloseClick(dialog: ProfileDialog, view: View): Unit = with(dialog) {
            // Skipping logs first, then dismisses without calling applyProfile, and only then
            // tells the listener.
            sendEventLog(EventName.TAP_TUTORIAL_USER_PROFILE_SKIP.value)
            sendAdjustLog(AdjustUtil.EventToken.AJT_TAP_TUTORIAL_USER_PROFILE_SKIP)
            dismiss()
            listener?.onTapSkip()
        }

        private const val TAG = "ProfileDialog"
        /**
         * Companion state shared by every instance; each showDialog call overwrites both fields,
         * and reading tutorialType before the first call throws because it is lateinit.
         */
        private lateinit var profileDialog: ProfileDialog
        private lateinit var tutorialType: TutorialType

        fun showDialog(
            supportFragmentManager: FragmentManager,
            listener: ProfileListener,
            type: TutorialType
        ) {
            tutorialType = type
            // Not cancelable, so back presses or outside taps cannot close it; only skipping or
            // the update result dismisses it.
            profileDialog = ProfileDialog(listener).apply { isCancelable = false }
            profileDialog.show(supportFragmentManager, TAG)
        }
    }

    override fun fullScreenMode(): Boolean {
        return false
    }

    override val layoutId: Int
        get() = R.layout.dialog_profile

    /**
     * Stays null until a date is picked; applyProfile then receives null and the logs send an
     * empty birthday.
     */
    private var birthday: Date? = null

    val viewModel: MypageViewModel by viewModel()

    private var pickerDateDialog: DatePickerDialog? = null
    /**
     * Month 0 is January, so the hint shows 1 January 1990 and every picker opens on that date;
     * selecting a date does not change this field.
     */
    private var currentDate: Calendar = Calendar.getInstance().apply { set(1990, 0, 1) }

    override fun initViews(contentView: View) {
        binding.vm = viewModel
        binding.tvBirthday.hint = currentDate.time.formatJapaneseDate()
        binding.tvBirthday.setOnClickListener {
            showDatePickerDialog()
        }
        (binding.rdFemale.root as? RadioButton)?.text = getString(R.string.gender_female)
        (binding.rdMale.root as? RadioButton)?.text = getString(R.string.gender_male)
        (binding.rdOther.root as? RadioButton)?.text = getString(R.string.gender_other)

        binding.btnComplete.setOnClickListener(ProfileClickListener(this, 1))

        binding.btnSkip.setOnClickListener(ProfileClickListener(this, 0))
        sendEventLog(EventName.IMPS_TUTORIAL_USER_PROFILE.value)
        sendAdjustLog(AdjustUtil.EventToken.AJT_IMPS_TUTORIAL_USER_PROFILE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.jobLoading.observeNonNull(this) {
            binding.jobLoading.visibility = if (it) View.VISIBLE else View.GONE
        }
        // Jobs are fetched only when the view model reports that a job still has to be set;
        // otherwise the chip group stays empty.
        if (viewModel.getShouldSetJob()) {
            viewModel.getJobs()
        }
        // Each emission inflates one chip per job and appends it to jobGroup; chips from earlier
        // emissions are not removed.
        viewModel.jobsLiveData.observeNonNull(this) {
            (0 until it.size).forEach { i ->
                val inflater = LayoutInflater.from(context)
                val chipBinding =
                    DataBindingUtil.inflate<JobChipBinding>(inflater, R.layout.job_chip, null, false)
                chipBinding.job = it[i]
                (chipBinding.root as? Chip)?.setOnCheckedChangeListener { buttonView, _ ->
                    chipBinding.logDebug("${buttonView.text} chip selected")
                }
                binding.jobGroup.addView(chipBinding.root)
            }
        }
        // Any emitted update result ends loading and dismisses the dialog that onConfirmClick hid.
        viewModel.updateAccountLiveData.observeNonNull(this) {
            listener?.onLoading(false)
            dismiss()
        }
    }

    /**
     * Rebuilt from the view model's flags on every read and joined with ", ". For example, if
     * birthday and job still need setting, it is the BIRTH value, a comma and space, then the JOB
     * value; if nothing is needed it is an empty string.
     */
    private val pattern: String
        get() {
            val patternList =
                ArrayList<String>().apply {
                    if (viewModel.getShouldSetBirthday()) add(ProfileType.BIRTH.value)
                    if (viewModel.getShouldSetGender()) add(ProfileType.GENDER.value)
                    if (viewModel.getShouldSetJob()) add(ProfileType.JOB.value)
                }
            return patternList.joinToString()
        }

    private fun sendAdjustLog(token: AdjustUtil.EventToken) {
        val userPref = viewModel.userPref
        val adjustEvent = AdjustUtil.createEvent(userPref, token)
        adjustEvent.addCallbackParameter(
            AdjustUtil.ParamKey.SCREEN_NAME.value,
            AdjustUtil.ScreenName.TUTORIAL.value
        )
        adjustEvent.addCallbackParameter(AdjustUtil.ParamKey.PROFILE_ITEM.value, pattern)
        adjustEvent.addCallbackParameter(AdjustUtil.ParamKey.TUTORIAL_VIEW.value, tutorialType.value)
        Adjust.trackEvent(adjustEvent)
    }

    private fun sendEventLog(eventName: String) {
        val bundle =
            bundleOf(
                ParamKey.UUID.value to viewModel.uuid,
                ParamKey.PROFILE_ITEM.value to pattern,
                FirebaseUtil.ParamKey.TUTORIAL_VIEW.value to tutorialType.value
            )
        FirebaseUtil.sendEventLog(eventName, bundle)
    }

    private fun sendEventLogRegister(gender: String, checkedChipId: Int) {
        val eventName: String = EventName.TAP_TUTORIAL_USER_PROFILE_REGISTER.value
        val itemId: String = pattern
        // Formatted as yyyy-MM-dd, or empty when no birthday was picked.
        val birthdayText: String = birthday?.let { it.formatDate("yyyy-MM-dd") } ?: ""
        val genderType: GenderType? = GenderType.from(gender)
        // Null when GenderType.from finds no match for the gender value, so the bundle then holds
        // a null gender.
        val geId: Int? = genderType?.value
        // -1 means no job chip is checked
        val jobId: String = if (checkedChipId == -1) "" else checkedChipId.toString()
        val bundle = bundleOf(
            ParamKey.UUID.value to viewModel.uuid,
            ParamKey.PROFILE_ITEM.value to itemId,
            ParamKey.BIRTHDAY.value to birthdayText,
            ParamKey.GENDER.value to geId,
            ParamKey.JOB.value to jobId,
            FirebaseUtil.ParamKey.TUTORIAL_VIEW.value to tutorialType.value
        )
        FirebaseUtil.sendEventLog(eventName, bundle)

        val userPref = viewModel.userPref
        val event =
            AdjustUtil.createEvent(userPref, AdjustUtil.EventToken.AJT_TAP_TUTORIAL_USER_PROFILE_REGISTER)
        event.addCallbackParameter(
            AdjustUtil.ParamKey.SCREEN_NAME.value,
            AdjustUtil.ScreenName.TUTORIAL.value
        )
        event.addCallbackParameter(AdjustUtil.ParamKey.PROFILE_ITEM.value, pattern)
        // Adjust gets the same birthday text as Firebase, empty when no birthday is set.
        event.addCallbackParameter(
            AdjustUtil.ParamKey.BIRTHDAY.value,
            birthday?.let { it.formatDate("yyyy-MM-dd") }.orEmpty()
        )
        event.addCallbackParameter(
            AdjustUtil.ParamKey.GENDER.value,
            GenderType.from(gender)?.value.toString()
        )
        // Unlike the Firebase job value, the raw chip id goes to Adjust, so an unchecked group is
        // sent as -1.
        event.addCallbackParameter(AdjustUtil.ParamKey.JOB.value, checkedChipId.toString())
        event.addCallbackParameter(AdjustUtil.ParamKey.TUTORIAL_VIEW.value, tutorialType.value)
        Adjust.trackEvent(event)
    }

    private fun showDatePickerDialog() {
        // Does nothing when the fragment has no context, for example after it is detached.
        context?.let { context ->
            val dialog = DatePickerDialog(context)
            pickerDateDialog = dialog
            // Each opening builds a new picker seeded from currentDate, not from the last selected
            // birthday.
            dialog.setCurrentDate(currentDate.time)
            dialog.setDateSelectCallback {
                birthday = it
                binding.tvBirthday.text =
                    birthday?.let { it.formatJapaneseDate() } ?: ""
            }
            pickerDateDialog?.show()
        }
    }
}
