package jp.jaldavel.app.player.ui.authentication

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.util.Base64
import android.view.View
import androidx.fragment.app.Fragment
import java.net.HttpURLConnection
import java.time.Duration
import java.net.URL
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.AppStart
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Runs the main looper until [done] holds (the app's calls run on IO threads against the API stand-in). */
fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** A user's tap: after the app's 700 ms double-tap guard. */
fun tap(view: View) {
    Thread.sleep(750)
    view.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The next screen of the app that is started (intents for other apps, like LINE's login, are passed over). */
fun nextStarted(): Intent {
    var next: Intent? = null
    waitFor {
        next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        while (next != null && next!!.component == null) next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        next != null
    }
    return next!!
}

/** No screen of the app was started. */
fun noneStarted(): Boolean =
    generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.none { it.component != null }

fun <A : Activity> launch(intent: Intent, type: Class<A>): A {
    assertEquals(type.name, intent.component?.className)
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** The app from its start as a fresh user opens it: SplashActivity, then the sign-in screens it routes to. */
fun startFreshUser(): AuthenticationActivity {
    val splash = AppStart.launch()
    val next = nextStarted()
    // Android destroys the splash once it has finished (after its logo transition), which ends its
    // Firebase auth-state listener; the host keeps a finished activity until it is told to.
    waitFor { splash.get().isFinishing }
    splash.pause().stop().destroy()
    // The fresh user's two Firebase auth-state callbacks (on listening, on the anonymous sign-in)
    // each run initApp, whose answer without a user opens sign-in: the later start is the same screen.
    while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
    return launch(next, AuthenticationActivity::class.java).also { a -> waitFor { a.screen != null } }
}

val AuthenticationActivity.screen: Fragment?
    get() = supportFragmentManager.findFragmentById(R.id.fragment)

fun dialogText(): String? =
    ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString()

/** A call to the API stand-in at the app's base-URL setting (a POST with a body, else a GET): status and answer. */
fun api(path: String, body: JSONObject? = null, token: String? = null): Pair<Int, JSONObject> {
    val c = URL(System.getProperty("api.base.url") + path).openConnection() as HttpURLConnection
    token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
    body?.let { b ->
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(b.toString().toByteArray()) }
    }
    val text = (if (c.responseCode < 400) c.inputStream else c.errorStream)?.bufferedReader()?.readText().orEmpty()
    return c.responseCode to JSONObject(text.ifEmpty { "{}" })
}

/** A LINE ID token as the LINE stand-in reads it back from the login result. */
fun lineIdToken(sub: String, name: String, email: String): String {
    val payload = JSONObject(mapOf("sub" to sub, "name" to name, "email" to email)).toString()
    val enc = { s: String -> Base64.encodeToString(s.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) }
    return enc("{\"alg\":\"none\"}") + "." + enc(payload) + ".sig"
}
