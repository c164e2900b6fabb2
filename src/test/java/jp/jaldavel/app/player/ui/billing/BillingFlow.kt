package jp.jaldavel.app.player.ui.billing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.allViews
import jp.jaldavel.app.player.ui.authentication.api as stubApi
import com.google.firebase.auth.FirebaseAuth
import java.time.Duration
import jp.jaldavel.app.player.AppStart
import jp.jaldavel.app.player.ui.main.MainActivity
import jp.jaldavel.app.player.utils.OnBoardingState
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Helpers for the coin and purchase jobs, from the app's start as a returning user. */
object BillingFlow {
    /** [email] returns to the app: SplashActivity routes the signed-in user to MainActivity, which is returned. */
    fun signedIn(email: String = "hanako@example.com", password: String = "hanako-pass1"): MainActivity {
        AppStart.signIn(email, password, OnBoardingState.PASSED)
        AppStart.launch()
        return started(MainActivity::class.java)
    }

    /** The screen the app started last (intents for other apps passed over), made as Android would. */
    fun <A : Activity> started(type: Class<A>): A = Robolectric.buildActivity(type, startedIntent(type)).setup().get()

    /** The intent of the screen of [type] the app started last. */
    fun startedIntent(type: Class<out Activity>): Intent {
        var next: Intent? = null
        check(AppStart.idleUntil {
            next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            next != null && next!!.component?.className == type.name
        }) { "${type.simpleName} was not started (last: ${next?.component})" }
        return next!!
    }

    /** Runs the main looper and its clock until [done] holds (the API answers on other threads). */
    fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /**
     * The Compose nodes of every window of [activity] (dialogs included), laid out first: a change
     * that can't resize the Compose view only invalidates it, and a device lays it out in the next
     * frame's draw, a pass Robolectric never runs.
     */
    private fun nodes(root: View): List<SemanticsNode> =
        root.allViews.filterIsInstance<RootForTest>().onEach { it.measureAndLayoutForTest() }
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(true).asSequence() }.toList()

    private fun roots(activity: Activity): List<View> =
        listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

    fun texts(activity: Activity): List<String> = roots(activity).flatMap { nodes(it) }
        .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    fun dump(activity: Activity): List<String> = roots(activity).flatMap { r ->
        r.allViews.filterIsInstance<RootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(false).asSequence() }.toList()
    }.map { "${it.boundsInRoot} ${it.config}" }

    fun hasText(activity: Activity, text: String) = texts(activity).any { it.contains(text) }

    /** Waits until [activity] (or a dialog over it) shows [text]; on time-out, says what it shows. */
    fun waitForText(activity: Activity, text: String) {
        try {
            waitFor { hasText(activity, text) }
        } catch (e: IllegalStateException) {
            throw AssertionError("\"$text\" not shown; shown: ${texts(activity)}")
        }
    }

    /** Taps the Compose node showing [text] ([exact]ly, or within its text) or its clickable parent, after the app's double-tap guard. */
    fun click(activity: Activity, text: String, exact: Boolean = false) {
        var node: SemanticsNode? = null
        waitFor {
            node = roots(activity).flatMap { nodes(it) }.firstOrNull { n ->
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { if (exact) it.text == text else it.text.contains(text) }
            }
            node != null
        }
        var n = node
        while (n != null && !n.config.contains(SemanticsActions.OnClick)) n = n.parent
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A call to the API stand-in as the signed-in user (a POST with [body], else a GET). */
    fun api(path: String, body: JSONObject? = null): JSONObject {
        val task = FirebaseAuth.getInstance().currentUser!!.getIdToken(false)
        AppStart.idleUntil { task.isComplete }
        return stubApi(path, body, task.result!!.token).second
    }

    fun wallet(): Int = api("current_listener/coin/wallet").getJSONObject("balance").getInt("total_coin")
}

/** The fragment of type [F] that [activity] shows in its content container, once resumed. */
inline fun <reified F : androidx.fragment.app.Fragment> shown(activity: androidx.fragment.app.FragmentActivity): F =
    shown { activity.supportFragmentManager.fragments }

/** The fragment of type [F] that [parent] shows as its child (a dialog), once resumed. */
inline fun <reified F : androidx.fragment.app.Fragment> shown(parent: androidx.fragment.app.Fragment): F =
    shown { parent.childFragmentManager.fragments }

inline fun <reified F : androidx.fragment.app.Fragment> shown(crossinline fragments: () -> List<androidx.fragment.app.Fragment>): F {
    var found: F? = null
    BillingFlow.waitFor {
        found = fragments().filterIsInstance<F>().firstOrNull { it.isResumed }
        found != null
    }
    return found!!
}

/** A view tap, after the app's double-tap guard (ClickGuard). */
fun tap(view: View) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    view.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}
