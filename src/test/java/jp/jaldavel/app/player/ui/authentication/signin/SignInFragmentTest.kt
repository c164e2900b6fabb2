/*
 * Tests that walk a fresh user from the top screen to the sign-in screen, tap its LINE button and
 * deliver a successful login result carrying an id_token back to the activity. One test first
 * registers that LINE account through the API, so the same token leads to OnboardingActivity. The
 * other skips registration and expects the not-found dialog. Both share signInWithLine, which only
 * delivers the result, so each test waits for the outcome itself.
 */
package jp.jaldavel.app.player.ui.authentication.signin

import android.app.Activity
import android.content.Intent
import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ui.authentication.AuthenticationActivity
import jp.jaldavel.app.player.ui.authentication.api
import jp.jaldavel.app.player.ui.authentication.dialogText
import jp.jaldavel.app.player.ui.authentication.lineIdToken
import jp.jaldavel.app.player.ui.authentication.nextStarted
import jp.jaldavel.app.player.ui.authentication.screen
import jp.jaldavel.app.player.ui.authentication.startFreshUser
import jp.jaldavel.app.player.ui.authentication.tap
import jp.jaldavel.app.player.ui.authentication.waitFor
import jp.jaldavel.app.player.ui.onboarding.OnboardingActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Signing in with an SNS account (LINE) from the sign-in screen. */
@RunWith(RobolectricTestRunner::class)
class SignInFragmentTest {
    @get:Rule val api = ApiServerRule()

    /**
     * Returns right after the LINE result is handed back, before the app has reacted, so callers
     * must wait for the next screen or dialog themselves.
     */
    private fun signInWithLine(token: String): AuthenticationActivity {
        val activity = startFreshUser()
        // The cast holds only if startFreshUser lands on SignInTopFragment; any other first screen
        // fails here with a ClassCastException.
        tap((activity.screen as SignInTopFragment).binding.textSignIn)
        // The switch to SignInFragment is not immediate, so the next cast would fail without this
        // wait.
        waitFor { activity.screen is SignInFragment }
        tap((activity.screen as SignInFragment).binding.btnLineLogin)
        // Robolectric records the activity started for result instead of running it; its intent is
        // needed so receiveResult answers that exact request.
        val login = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, Intent().putExtra("id_token", token))
        return activity
    }

    /** Registers a LINE account on the API stand-in the way the app's sign-up does. */
    private fun registerLine(token: String, sub: String) {
        // Three steps in order: the id token is exchanged for firebase.custom_token, that token
        // signs in for localId and idToken, and login/sns then saves the profile under that uid
        // with idToken as the third argument.
        val custom = api("line_login/continue_with_id_token", JSONObject(mapOf("id_token" to token))).second
            .getJSONObject("firebase").getString("custom_token")
        val id = api("identity/v1/accounts:signInWithCustomToken", JSONObject(mapOf("token" to custom))).second
        val info = mapOf("sns_type" to "line", "sns_id" to sub, "name" to "ライン花子", "email" to "$sub@example.com",
            "sex" to "female", "image_url" to "", "uid" to id.getString("localId"))
        assertEquals(200, api("login/sns", JSONObject(info), id.getString("idToken")).first)
    }

    @Test
    fun registeredLineAccountSignsIn() {
        // The same token serves both registration and sign-in, so both refer to the sub
        // "U-line-2".
        val token = lineIdToken("U-line-2", "ライン花子", "U-line-2@example.com")
        registerLine(token, "U-line-2")
        signInWithLine(token)
        assertEquals(OnboardingActivity::class.java.name, nextStarted().component?.className)
    }

    @Test
    fun unregisteredLineAccountGetsTheNotFoundMessage() {
        // No registration happens here, so the account behind "U-line-3" is unknown to the API.
        val activity = signInWithLine(lineIdToken("U-line-3", "未登録", "U-line-3@example.com"))
        // The dialog appears only after the API answers, so this polls until dialogText returns
        // text.
        waitFor { dialogText() != null }
        assertEquals(activity.getString(R.string.sign_in_sns_404_error), dialogText())
    }
}
