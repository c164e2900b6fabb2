package jp.jaldavel.app.player

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import java.io.File
import jp.jaldavel.app.player.utils.OnBoardingState
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The start command (README "Start"): the app as the launcher starts it, with the API stand-in on
 * 127.0.0.1. Follows each screen the app starts until one stays, then prints that screen's
 * activity and the texts of its visible views, and saves it to target/start.png.
 *
 *     mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.user=hanako@example.com]
 *
 * With start.user (and start.password, default that user's seed password) the app starts as that
 * user returning, signed in and past onboarding.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule val api = ApiServerRule()

    @Test
    fun start() {
        System.getProperty("start.user")?.let { user ->
            AppStart.signIn(user, System.getProperty("start.password") ?: "hanako-pass1", OnBoardingState.PASSED)
        }
        var activity: Activity = AppStart.launch().get()
        println("started ${activity.javaClass.simpleName}")
        var next: Intent? = AppStart.nextStarted(activity)
        while (next != null) {
            // A request to the system (a permission dialog over the screen) starts none of the app's screens.
            if (next.component == null) { println("  asks the system: ${next.action}"); break }
            println("  -> ${next.component?.className}")
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            next = AppStart.nextStarted(activity, 3_000)
        }
        AppStart.idleUntil(1_000) { false }
        println("screen: ${activity.javaClass.name}")
        ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }?.let {
            println("  dialog: ${org.robolectric.Shadows.shadowOf(it).message}")
        }
        print(activity.window.decorView, "  ")
        save(activity.window.decorView, File("target/start.png"))
    }

    private fun print(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        when {
            view is ComposeView -> println("${indent}Compose content (${view.width}x${view.height})")
            view is TextView && view.text.isNotBlank() -> println("$indent${view.javaClass.simpleName}: ${view.text}")
            view is ViewGroup -> (0 until view.childCount).forEach { print(view.getChildAt(it), indent) }
        }
    }

    private fun save(view: View, file: File) {
        if (view.width == 0 || view.height == 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved ${file.path}")
    }
}
