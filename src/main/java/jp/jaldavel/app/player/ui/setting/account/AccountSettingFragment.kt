/*
 * Shows the signed-in account's settings and sends taps to edit screens, a clipboard copy or
 * logout. The fragment observes the account held by the activity-scoped SettingViewModel and
 * writes each non-null value into the bound views. Row taps go through AccountSettingClickListener
 * objects built with this fragment and an index. The companion's static functions each take the
 * fragment and the tapped view and either open an editor or copy the listener ID. Logout asks for
 * confirmation, lets this screen's view model log out, then clears playback, Google sign-in and
 * notifications before returning to the sign-in screen.
 */
package jp.jaldavel.app.player.ui.setting.account

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.Gravity
import android.view.View
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.ClickGuard
import jp.jaldavel.app.core.utils.DialogUtils
import jp.jaldavel.app.core.utils.replaceFragmentInFragment
import jp.jaldavel.app.core.utils.replaceFragmentReordered
import jp.jaldavel.app.core.utils.setClickListenerOrClear
import jp.jaldavel.app.core.utils.setGone
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentAccountSettingBinding
import jp.jaldavel.app.player.model.Account
import jp.jaldavel.app.player.model.Gender
import jp.jaldavel.app.player.model.TypeLogin
import jp.jaldavel.app.player.service.VoiceAudioService
import jp.jaldavel.app.player.ui.setting.SettingActivity
import jp.jaldavel.app.player.ui.setting.SettingViewModel
import jp.jaldavel.app.player.ui.setting.birthday.BirthdayFragment
import jp.jaldavel.app.player.ui.setting.block.BlockSettingFragment
import jp.jaldavel.app.player.ui.setting.email.EditEmailFragment
import jp.jaldavel.app.player.ui.setting.gender.SexFragment
import jp.jaldavel.app.player.ui.setting.job.JobFragment
import jp.jaldavel.app.player.ui.setting.password.EditPasswordFragment
import jp.jaldavel.app.player.utils.JaldavelUtil
import jp.jaldavel.app.player.utils.clearAllNotificationOfApp
import jp.jaldavel.app.player.utils.getGoogleSignInClient
import jp.jaldavel.app.player.utils.moveToSignInTopScreen
import jp.jaldavel.app.player.utils.showCustomToast
import jp.jaldavel.app.player.utils.showDialogConfirm
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountSettingFragment :
    BaseFragment<FragmentAccountSettingBinding, AccountSettingViewModel>() {
    override fun getLayoutId(): Int = R.layout.fragment_account_setting
    override val viewModel: AccountSettingViewModel by viewModel()
    /**
     * sharedViewModel scopes SettingViewModel to the host activity, so any fragment of the same
     * activity that uses sharedViewModel sees the same account.
     */
    private val settingViewModel: SettingViewModel by sharedViewModel()
    /**
     * Read from the application on every access rather than stored, so logout stops whichever
     * service instance the application holds at that moment.
     */
    val voiceAudioService: VoiceAudioService get() = PlayerApplication.instance.audioService

    override fun setBindingLayout() {
        // The logout callback later reaches the view model through binding.viewModel, so this
        // assignment must happen before the logout button can act.
        binding.viewModel = viewModel
    }

    override fun onObserverListener() {
        // Observed with the fragment as lifecycle owner. A null account is skipped, so the views
        // keep their last values.
        settingViewModel.accountLiveData.observe(this) { account ->
            account?.let {
                updateData(account)
            }
        }
    }

    /**
     * Copies one account into the views and swaps missing or unknown values for fallbacks. For
     * example, a sex equal to Gender.MALE.value shows gender_male, while a value that matches none
     * of the three Gender entries shows a dash.
     */
    private fun updateData(account: Account) {
        binding.isLoginWithJaldavelId = account.isLoginWithJaldavelId
        // A null or empty email shows the fixed fallback text instead of a blank field.
        binding.tvEmail.text = if (account.email.isNullOrEmpty()) "\u30fc" else account.email
        binding.tvBirthday.text = account.birthdayForDisplaying
        binding.tvSex.text =
            if (account.sex == Gender.FEMALE.value) {
                getString(R.string.gender_female)
            } else if (account.sex == Gender.MALE.value) {
                getString(R.string.gender_male)
            } else if (account.sex == Gender.OTHER.value) {
                getString(R.string.gender_other)
            } else {
                "-"
            }
        binding.tvListenerId.text = account.viewId
        // A missing job and a job whose name is null or empty both show a dash.
        binding.tvJob.text = if (account.job?.name.isNullOrEmpty()) "-" else account.job?.name
        // A non-Jaldavel-ID login shows its provider name. An unrecognised loginService leaves the
        // field empty.
        if (account.isLoginWithJaldavelId.not()) {
            binding.tvSnsAuthentication.text =
                when (account.loginService) {
                    TypeLogin.FACEBOOK.value -> getString(R.string.sns_facebook)
                    TypeLogin.TWITTER.value -> getString(R.string.sns_twitter)
                    TypeLogin.GOOGLE.value -> getString(R.string.sns_google)
                    TypeLogin.APPLE.value -> getString(R.string.sns_apple_id)
                    TypeLogin.LINE.value -> getString(R.string.sns_line)
                    else -> ""
                }
        } else {
            binding.tvSnsAuthentication.text = getString(R.string.login_jaldavel_id)
        }
    }

    override fun onViewReady(view: View) {
        binding.toolbar.title.text = resources.getText(R.string.title_account_setting)
        // Each row gets its own listener, built from this fragment and a distinct index from 0 to
        // 7.
        binding.toolbar.btnLeft.setOnClickListener(AccountSettingClickListener(this, 0))
        binding.toolbar.tvLeft.setGone()
        binding.layoutBlockSetting.setOnClickListener(AccountSettingClickListener(this, 1))
        binding.layoutSexSetting.setOnClickListener(AccountSettingClickListener(this, 2))
        binding.layoutEmailSetting.setOnClickListener(AccountSettingClickListener(this, 3))
        binding.layoutBirthdaySetting.setOnClickListener(AccountSettingClickListener(this, 4))
        binding.layoutPasswordSetting.setOnClickListener(AccountSettingClickListener(this, 5))
        binding.layoutJobSetting.setOnClickListener(AccountSettingClickListener(this, 6))
        // Copies the listener ID of the current account to the clipboard
        binding.layoutListenerId.setClickListenerOrClear(AccountSettingClickListener(this, 7))
        binding.tvLogout.setOnClickListener {
            // Returns early when ClickGuard reports the tap as throttled, before any dialog is
            // built.
            if (ClickGuard.isThrottled()) {
                return@setOnClickListener
            }
            // Inside apply, this is the Context, so getString and stopService(this) use it. A
            // fragment with no context does nothing.
            context?.apply {
                DialogUtils.showDialog(
                    this,
                    message = getString(R.string.message_confirm_user_logout),
                    title = getString(R.string.title_logout_setting),
                    negativeText = getString(R.string.cancel),
                    onPositive = {
                        binding.viewModel?.logout {
                            // Runs only inside the logout callback, in this order: stop playback
                            // and clear the saved channel, sign out of Google, clear
                            // notifications, then show a confirmation whose action moves to the
                            // sign-in top screen.
                            stopService(this)
                            activity?.getGoogleSignInClient()?.signOut()
                            clearAllNotificationOfApp()
                            showDialogConfirm(getString(R.string.message_logout_complete)) {
                                activity?.moveToSignInTopScreen()
                            }
                        }
                    },
                    cancelable = false
                )
            }
        }
    }

    /**
     * Stops audio for logout and saves a null current channel, so no channel stays stored after
     * the account is gone.
     */
    private fun stopService(context: Context) {
        voiceAudioService.stopWhenLogout()
        JaldavelUtil.saveCurrentChannel(context, null)
    }

    /**
     * Each static entry point takes the fragment and the tapped view. with(fragment) gives access
     * to the fragment's members, including the private settingViewModel. Because with is inline, a
     * bare return leaves the whole function.
     */
    companion object {
        @JvmStatic
        fun onBackClick(fragment: AccountSettingFragment, view: View): Unit = with(fragment) {
            // Hands off to the activity's back handling. Nothing happens when the fragment has no
            // activity.
            activity?.onBackPressed()
        }

        @JvmStatic
        fun openBlockSetting(fragment: AccountSettingFragment, view: View): Unit = with(fragment) {
            if (ClickGuard.isThrottled()) {
                return
            }
            // Unlike the other editors, block settings are placed through the fragment itself and
            // pushed onto the back stack, without going through SettingActivity.
            replaceFragmentInFragment(R.id.fragment_content, BlockSettingFragment(), addToBackStack = true)
        }

        /**
         * This editor and the ones below cast the host to SettingActivity, so they need that host.
         * Any other activity, or none, makes the cast throw.
         */
        @JvmStatic
        fun openSexSetting(fragment: AccountSettingFragment, view: View): Unit = with(fragment) {
            if (ClickGuard.isThrottled()) {
                return
            }
            (activity as SettingActivity).replaceFragmentReordered(R.id.fragment_content, SexFragment())
        }

        @JvmStatic
        fun openEmailSetting(fragment: AccountSettingFragment, view: View): Unit = with(fragment) {
            if (ClickGuard.isThrottled()) {
                return
            }
            (activity as SettingActivity).replaceFragmentReordered(R.id.fragment_content, EditEmailFragment())
        }

        @JvmStatic
        fun openBirthdaySetting(fragment: AccountSettingFragment, view: View): Unit = with(fragment) {
            if (ClickGuard.isThrottled()) {
                return
            }
            (activity as SettingActivity).replaceFragmentReordered(R.id.fragment_content, BirthdayFragment())
        }

        @JvmStatic
        fun openPasswordSetting(fragment: AccountSettingFragment, view: View): Unit = with(fragment) {
            if (ClickGuard.isThrottled()) {
                return
            }
            (activity as SettingActivity).replaceFragmentReordered(R.id.fragment_content, EditPasswordFragment())
        }

        @JvmStatic
        fun openJobSetting(fragment: AccountSettingFragment, view: View): Unit = with(fragment) {
            if (ClickGuard.isThrottled()) {
                return
            }
            (activity as SettingActivity).replaceFragmentReordered(R.id.fragment_content, JobFragment())
        }

        @JvmStatic
        fun copyListenerId(fragment: AccountSettingFragment, view: View): Unit = with(fragment) {
            // Does nothing when the fragment has no context.
            context?.apply {
                // The copy and toast use the current shared account value, so they happen only when
                // that value is non-null. The value is read once per tap, not observed.
                settingViewModel.accountLiveData.value.let { account ->
                    if (account != null) {
                        // Copies viewId under the clip label "text". The toast then joins the
                        // listener_id and message_copy_done strings and shows at the bottom with
                        // an icon.
                        val myClipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                        myClipboard?.setPrimaryClip(ClipData.newPlainText("text", account.viewId))
                        showCustomToast(
                            getString(R.string.listener_id) + getString(R.string.message_copy_done),
                            Gravity.BOTTOM,
                            showIcon = true
                        )
                    }
                }
            }
        }
    }
}
