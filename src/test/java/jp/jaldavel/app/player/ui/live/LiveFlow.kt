package jp.jaldavel.app.player.ui.live

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import jp.jaldavel.app.player.AppStart
import jp.jaldavel.app.player.ui.main.MainActivity
import jp.jaldavel.app.player.ui.splash.SplashActivity
import jp.jaldavel.app.player.utils.LiveModel
import jp.jaldavel.app.player.utils.OnBoardingState
import app.rtm.RtmManager
import jp.jaldavel.app.shared.LiveListenerManager
import jp.jaldavel.app.shared.agora.AgoraEngine
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** The live area: a live opened as the app opens a shared live link, from its start to LiveActivity. */
object LiveFlow {
    val errors = mutableListOf<String>()
    /** The MainActivity the live was opened from (its live handler shows invitations while no live screen is open). */
    lateinit var main: MainActivity
    /** The live screen's controller, to close it (destroy) as leaving it does on a device. */
    lateinit var liveScreen: ActivityController<LiveActivity>

    /**
     * A new process has no Agora clients: the previous test's live listener, RTM client (still
     * logged in under the same user id) and RTC engine are held in statics of this JVM.
     */
    private fun newProcess() {
        errors.clear()
        for ((cls, fields) in listOf(RtmManager::class.java to listOf("instance"),
            LiveListenerManager::class.java to listOf("instance", "eventHandler"))) {
            fields.forEach { cls.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
        }
        AgoraEngine.instance = null
    }

    fun openLiveFromLink(liveId: Int, email: String = "hanako@example.com", password: String = "hanako-pass1"): LiveActivity {
        newProcess()
        AppStart.signIn(email, password, OnBoardingState.PASSED)
        val link = Intent(AppStart.app, SplashActivity::class.java)
            .setData(Uri.parse("https://jaldavel.page.link/channel/yamada-radio/live/$liveId"))
        val splash = AppStart.launch(link).get()
        val toMain = checkNotNull(AppStart.nextStarted(splash)) { "the splash started nothing" }
        // the profile the splash fetches for a returning user (the live join reads its id)
        check(AppStart.idleUntil { AppStart.app.userPreference.userData != null }) { "no user profile" }
        main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        AppStart.app.audioService.liveModel.addHandler(object : LiveModel.ILiveEventHandler() {
            override fun onError(message: String) { errors += message }
            override fun onLeaveLive() { errors += "left: " + Throwable().stackTrace.drop(1).take(8).joinToString(" < ") }
        })
        // started intents queue up app-wide: take them until the live's
        var toLive = AppStart.nextStarted(main)
        while (toLive != null && toLive.component?.className != LiveActivity::class.java.name) toLive = AppStart.nextStarted(main, 3_000)
        checkNotNull(toLive) { "MainActivity did not open the live" }
        liveScreen = Robolectric.buildActivity(LiveActivity::class.java, toLive).setup()
        return liveScreen.get()
    }

    inline fun <reified F : Fragment> LiveActivity.shown(): F? {
        var page: F? = null
        AppStart.idleUntil { page = supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.isResumed }; page != null }
        return page
    }
}
