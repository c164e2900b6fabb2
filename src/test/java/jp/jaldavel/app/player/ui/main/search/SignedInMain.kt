package jp.jaldavel.app.player.ui.main.search

import android.os.Looper
import java.time.Duration
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.jaldavel.app.player.AppStart
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.utils.OnBoardingState
import jp.jaldavel.app.player.ui.main.MainActivity
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import org.junit.Assert.fail
import org.koin.core.KoinComponent
import org.koin.core.get
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until [done] holds (API calls answer on other threads), at most ~8 s; its
 * clock moves on as the time passes, so delayed posts and animation frames (a pager's smooth scroll) run.
 */
fun waitUntil(done: () -> Boolean) {
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return
        Thread.sleep(20)
    }
    fail("condition not met")
}

fun <T> Task<T>.awaitResult(): T {
    waitUntil { isComplete }
    return result!!
}

/**
 * A returning user (AppStart.signIn: Firebase sign-in, token and login kept, onboarding passed) starts the
 * app from the launcher; SplashActivity binds the audio service and opens MainActivity, built here from
 * the intent it started.
 */
fun signedInMain(email: String = "hanako@example.com", password: String = "hanako-pass1"): MainActivity =
    signedInMainController(email, password).get()

/** The same, giving the controller (to hand the running MainActivity a new intent, as a push does). */
fun signedInMainController(email: String = "hanako@example.com", password: String = "hanako-pass1"): ActivityController<MainActivity> {
    AppStart.signIn(email, password, OnBoardingState.PASSED)
    koinGet<UserPreference>().saveNotifyCategory()
    val splash = AppStart.launch().get()
    val next = AppStart.nextStarted(splash) ?: error("SplashActivity opened nothing")
    check(next.component?.className == MainActivity::class.java.name) { "opened ${next.component}" }
    return Robolectric.buildActivity(MainActivity::class.java, next).setup()
}

/** The resumed fragment of type F in this manager, once there is one. */
inline fun <reified F : Fragment> FragmentManager.resumed(): F {
    waitUntil { fragments.any { it is F && it.isResumed } }
    return fragments.filterIsInstance<F>().first { it.isResumed }
}

/** Taps a bottom navigation tab and returns the tab's page fragment once it is shown. */
inline fun <reified F : Fragment> MainActivity.openTab(tabId: Int): F {
    findViewById<BottomNavigationView>(R.id.bottom_navigation_view)!!.selectedItemId = tabId
    var page: F? = null
    waitUntil {
        page = supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.isResumed }
        page != null
    }
    return page!!
}

inline fun <reified T : Any> koinGet(): T = object : KoinComponent {}.get()
