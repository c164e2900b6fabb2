package jp.jaldavel.app.player.ui.setting

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import java.time.Duration
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.utils.OpenScreen
import jp.jaldavel.app.player.AppStart
import jp.jaldavel.app.player.ui.main.MainActivity
import jp.jaldavel.app.player.utils.OnBoardingState
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * A returning user's app from its start (AppStart: PlayerApplication, SplashActivity, then the MainActivity it opens),
 * from which SettingActivity is opened with the opener my page calls for [screen] (MypageScreenKt).
 */
object SettingScreens {
    val prefs: UserPreference get() = AppStart.app.userPreference

    private var main: MainActivity? = null

    /** Signs in as the e-mail sign-in leaves a returning user (AppStart.signIn). */
    fun signIn(email: String = "hanako@example.com", password: String = "hanako-pass1") {
        AppStart.signIn(email, password, OnBoardingState.PASSED)
    }

    /** The MainActivity the splash screen opens for the signed-in user, started once per test's app. */
    fun main(): MainActivity {
        main?.takeIf { it.application === AppStart.app }?.let { return it }
        val splash = AppStart.launch()
        val next = AppStart.nextStarted(splash.get())!!
        check(next.component?.className == MainActivity::class.java.name) { "splash opened ${next.component}" }
        // the splash screen finished itself; Android destroys it (its view model then stops listening to sign-in)
        if (splash.get().isFinishing) splash.pause().stop().destroy()
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get().also { main = it; idle() }
    }

    fun open(screen: OpenScreen, vararg extras: Pair<String, String>): ActivityController<SettingActivity> {
        val from = main()
        when (screen) {
            OpenScreen.ACCOUNT_SETTING -> SettingActivity.openAccountSetting(from)
            OpenScreen.SOUND_SETTING -> SettingActivity.openSoundSetting(from)
            OpenScreen.FAQ_INQUIRE -> SettingActivity.openFaqInquire(from)
            OpenScreen.ABOUT_APP -> SettingActivity.openAboutApp(from)
            OpenScreen.TERMS_OF_SERVICE -> SettingActivity.openTermsOfService(from)
            OpenScreen.PRIVACY_POLICY -> SettingActivity.openPrivacyPolicy(from)
            OpenScreen.PROFILE_DETAIL -> SettingActivity.openProfilePage(from, extras.toMap().getValue("USER_VIEW_ID"))
            else -> error("not opened from my page: $screen")
        }
        return started(from)
    }

    /** Builds the SettingActivity that [from] asked for last. */
    fun started(from: Activity): ActivityController<SettingActivity> {
        var intent = shadowOf(from).nextStartedActivity
        while (intent.component?.className != SettingActivity::class.java.name) intent = shadowOf(from).nextStartedActivity
        return Robolectric.buildActivity(SettingActivity::class.java, intent).setup().also { idle() }
    }

    /** Runs the main looper while the app's calls to the API stand-in come back on it. */
    fun idleUntil(timeoutMs: Long = 5000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun idle() = idleUntil(400) { false }

    fun text(activity: SettingActivity, id: Int): String = activity.findViewById<TextView>(id)!!.text.toString()

    fun click(activity: SettingActivity, id: Int) = tap(activity.findViewById<View>(id)!!)

    /**
     * A user's tap, a while after the last one: the screens' ClickGuard drops taps within 700 ms of the last by the
     * host's clock (System.currentTimeMillis, which Robolectric leaves real in the app's classes).
     */
    fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        idleUntil(750) { false }
        view.performClick()
        idle()
    }

    fun type(activity: SettingActivity, id: Int, value: String) {
        activity.findViewById<EditText>(id)!!.setText(value)
        idle()
    }

    /** The last dialog's message, after which its positive button is pressed. */
    fun confirmLatestDialog(): String {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val message = dialog.findViewById<TextView>(android.R.id.message)?.text.toString()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        return message
    }
}
