package jp.jaldavel.app.player

import jp.jaldavel.app.player.ui.authentication.AuthenticationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's bootstrap, as the launcher starts it. */
@RunWith(RobolectricTestRunner::class)
class PlayerApplicationTest {
    @get:Rule val api = ApiServerRule()

    @Test
    fun freshInstallStartsAndOpensSignIn() {
        val app = AppStart.app
        val splash = AppStart.launch().get()

        assertEquals(AuthenticationActivity::class.java.name, AppStart.nextStarted(splash)?.component?.className)
        assertSame(app, PlayerApplication.instance)
        // Koin's graph made the app's preferences; onCreate stored the device's Android id in them.
        assertTrue(app.userPreference.androidId.isNotEmpty())
        // SplashActivity bound the audio service; the connection reached the app.
        assertTrue(app.instanceService.value is Connected)
        assertSame(app.audioService, app.audioService)
    }
}
