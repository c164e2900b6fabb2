/*
 * Launches SplashActivity through AppStart in several starting states and checks where it routes.
 * A fresh install signs in anonymously and opens authentication, and a signed-in user goes to
 * onboarding or main depending on the stored state. An unavailable server shows a maintenance
 * dialog and starts nothing, and a build below a configured minimum shows a forced-update dialog
 * whose button opens the store.
 */
package jp.jaldavel.app.player.ui.splash

import android.app.AlertDialog
import android.content.Intent
import android.widget.ImageView
import apistub.ApiServer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.AppStart
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ui.authentication.AuthenticationActivity
import jp.jaldavel.app.player.ui.main.MainActivity
import jp.jaldavel.app.player.ui.onboarding.OnboardingActivity
import jp.jaldavel.app.player.utils.OnBoardingState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** SplashActivity's routing from server status, app version and sign-in/onboarding state. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @get:Rule val api = ApiServerRule()

    /**
     * A getter, so every use reads AppStart.app's preference at that moment.
     */
    private val pref get() = AppStart.app.userPreference

    @Test
    fun freshInstallSignsInAnonymouslyAndOpensSignIn() {
        val splash = AppStart.launch().get()
        assertNotNull(splash.findViewById<ImageView>(R.id.img_logo)!!.drawable)

        assertEquals(AuthenticationActivity::class.java.name, AppStart.nextStarted(splash)?.component?.className)
        // Only non-blankness is checked; the test fixes neither the token nor the UUID value.
        assertTrue(pref.tokenAuthAnonymous.isNotBlank())
        assertTrue(pref.deviceUUID.isNotBlank())
    }

    @Test
    fun signedInUserGoesToOnboardingOrMainByState() {
        AppStart.signIn("hanako@example.com", "hanako-pass1", OnBoardingState.ON_ONBOARDING)
        var splash = AppStart.launch().get()
        assertEquals(OnboardingActivity::class.java.name, AppStart.nextStarted(splash)?.component?.className)

        // No stored state counts as passed, and is stored so.
        pref.setOnBoardingState(OnBoardingState.NO_STATE)
        splash = AppStart.launch().get()
        assertEquals(MainActivity::class.java.name, AppStart.nextStarted(splash)?.component?.className)
        // The launch has rewritten the NO_STATE set above as PASSED.
        assertEquals(OnBoardingState.PASSED, pref.getOnBoardingState())
    }

    @Test
    fun maintenanceShowsTheScheduleAndGoesNowhere() {
        // Copies the default API data and overrides server_status, so only this test's server
        // reports maintenance and the shared file stays unchanged.
        val data = JsonParser.parseString(File("stubs/api-data.json").readText()).asJsonObject
        data.add("server_status", JsonObject().apply {
            addProperty("is_available", false)
            addProperty("maintenance_end", "2026-12-16T18:00:00Z")
        })
        // deleteOnExit removes the temporary file when the JVM ends, not when this test does.
        val file = File.createTempFile("api-data", ".json").apply { writeText(data.toString()); deleteOnExit() }
        val server = ApiServer.start(0, file.toPath())
        // Set before the launch so the app talks to this second server. Port 0 above lets the
        // server pick any free port.
        System.setProperty("api.base.url", server.baseUrl())
        try {
            val splash = AppStart.launch().get()
            AppStart.idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }

            val message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()
            val base = splash.getString(R.string.message_maintenance)
            assertTrue(message.startsWith(base))
            // The message must be longer than the base text, so something from server_status was
            // added after it.
            assertNotEquals(base, message)
            // Null means no activity was started within the 1_000 wait, so the splash stayed put.
            assertNull(AppStart.nextStarted(splash, 1_000))
        } finally {
            server.stop()
        }
    }

    @Test
    fun olderBuildThanTheMinimumMustUpdateFromTheStore() {
        // No Remote Config server here: the value it would fetch is put where the stand-in keeps it.
        val values = FirebaseRemoteConfig::class.java.getDeclaredField("values").apply { isAccessible = true }
        // The unchecked cast is only checked when the map is used.
        @Suppress("UNCHECKED_CAST")
        val config = values.get(FirebaseRemoteConfig.getInstance()) as MutableMap<String, String>
        // The launched build must be below 400 for this dialog to appear.
        config["minimum_build"] = "400"
        try {
            val splash = AppStart.launch().get()
            AppStart.idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
            val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
            assertEquals(splash.getString(R.string.force_update), shadowOf(dialog).message.toString())

            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            AppStart.idleUntil { true } // the dialog hands the click on through the main looper
            val store = shadowOf(splash).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store.action)
            assertEquals("market://details?id=com.example.radio", store.dataString)
            // Opening the store also sets the first-clipped flag, which is checked along with the
            // intent.
            assertTrue(pref.getFlagFirstClipped())
        } finally {
            // FirebaseRemoteConfig.getInstance is shared, so the key is removed in finally to keep
            // it out of later tests.
            config.remove("minimum_build")
        }
    }
}
