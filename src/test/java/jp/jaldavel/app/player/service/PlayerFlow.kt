package jp.jaldavel.app.player.service

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.AppStart
import jp.jaldavel.app.player.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.jaldavel.app.player.data.api.RequestApiInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.koin.core.KoinComponent
import org.koin.core.get
import jp.jaldavel.app.player.ui.main.MainActivity
import jp.jaldavel.app.player.utils.OnBoardingState
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The player's area: a returning user's MainActivity as the app starts it, and taps on its home screen. */
object PlayerFlow {
    fun signedInMain(email: String = "hanako@example.com", password: String = "hanako-pass1"): MainActivity {
        AppStart.signIn(email, password, OnBoardingState.PASSED)
        val splash = AppStart.launch().get()
        val next = checkNotNull(AppStart.nextStarted(splash)) { "the splash started nothing" }
        // the profile the splash fetches for a returning user (live joins and logs read it)
        check(AppStart.idleUntil { AppStart.app.userPreference.userData != null }) { "no user profile" }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)!!.selectedItemId = R.id.tab_home
        return main
    }

    /**
     * Like AppStart.idleUntil, but lets the app's clock run (50 ms a step): the service starts
     * playback 150 ms after a tap (runOnMainThreadWithDelay), and the player's timer ticks on it.
     */
    fun idleUntil(timeoutMs: Long = 15_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(10)
        }
        return done()
    }

    /** Taps the play button of the home screen's story card titled [title] once the card shows. */
    fun tapPlayOnHome(main: MainActivity, title: String) {
        var button: SemanticsNode? = null
        check(idleUntil {
            button = composeRoots(main.window.decorView).firstNotNullOfOrNull { playButton(it.semanticsOwner.unmergedRootSemanticsNode, title) }
            button != null
        }) { "no story card $title on home; shown: " + composeRoots(main.window.decorView).flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) } }
        button!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup && view.visibility == View.VISIBLE -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        node.children.flatMap { (if (SemanticsActions.OnClick in it.config) listOf(it) else emptyList()) + clickables(it) }

    /** The card is the innermost clickable holding the title; its play button is the clickable inside it. */
    private fun playButton(node: SemanticsNode, title: String): SemanticsNode? {
        node.children.firstNotNullOfOrNull { playButton(it, title) }?.let { return it }
        if (SemanticsActions.OnClick !in node.config || title !in texts(node)) return null
        return clickables(node).firstOrNull()
    }

    /** The voice URL the API stand-in gives a chapter of [seconds] seconds. */
    fun voiceUrl(api: ApiServerRule, chapterId: Int, seconds: Int) = api.server.baseUrl() + "media/voice/$chapterId/$seconds/audio.m3u8"

    /** The signed-in user's listening history, newest first, as the API keeps it (the app's own Retrofit API). */
    fun historyStoryIds(): List<String?> = runBlocking(Dispatchers.IO) {
        object : KoinComponent {}.get<RequestApiInterface>().getHistoryStories(20).await().channels.map { it.story?.viewId }
    }
}
