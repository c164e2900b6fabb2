package jp.jaldavel.app.player.ui.main.search

import android.os.Looper
import androidx.fragment.app.Fragment
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ui.main.MainActivity
import jp.jaldavel.app.player.data.api.request.UserInfo
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import org.junit.Assert.fail
import org.koin.core.KoinComponent
import org.koin.core.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Idles the main looper until [done] holds (API calls answer on other threads), at most ~8 s. */
fun waitUntil(done: () -> Boolean) {
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
    fail("condition not met")
}

fun <T> Task<T>.awaitResult(): T {
    waitUntil { isComplete }
    return result!!
}

/** Signs in (Firebase Auth stand-in), keeps what SignInEmailFragment keeps, opens MainActivity as openMainScreen does. */
fun signedInMain(email: String = "hanako@example.com", password: String = "hanako-pass1"): MainActivity {
    val auth = FirebaseAuth.getInstance()
    auth.signInWithEmailAndPassword(email, password).awaitResult()
    val token = auth.currentUser!!.getIdToken(false).awaitResult().token!!
    koinGet<UserPreference>().run {
        saveTokenAuthAnonymous(token)
        saveUserLogin(UserInfo("", "", "", email, "", "", null, "", ""))
        saveNotifyCategory()
    }
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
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
