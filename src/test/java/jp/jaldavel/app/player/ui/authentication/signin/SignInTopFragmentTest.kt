/*
 * Tests for a fresh user's top screen, where every way in shows UsageAgreementDialog as a child
 * fragment and only btnAgree continues. Agreeing before sign-up opens SignUpFragment. Agreeing
 * before LINE and returning a token creates the account and opens onboarding. Closing the
 * agreement, or cancelling LINE or Facebook, leaves the top screen in place with nothing started.
 * The LINE result is faked through Robolectric's record of the activity started for result.
 */
package jp.jaldavel.app.player.ui.authentication.signin

import android.app.Activity
import android.content.Intent
import com.facebook.FacebookActivity
import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.ui.authentication.api
import jp.jaldavel.app.player.ui.authentication.lineIdToken
import jp.jaldavel.app.player.ui.authentication.nextStarted
import jp.jaldavel.app.player.ui.authentication.noneStarted
import jp.jaldavel.app.player.ui.authentication.screen
import jp.jaldavel.app.player.ui.authentication.signup.SignUpFragment
import jp.jaldavel.app.player.ui.authentication.startFreshUser
import jp.jaldavel.app.player.ui.authentication.tap
import jp.jaldavel.app.player.ui.authentication.waitFor
import jp.jaldavel.app.player.ui.onboarding.OnboardingActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The first screen of a fresh user, its ways in and the usage agreement before them. */
@RunWith(RobolectricTestRunner::class)
class SignInTopFragmentTest {
    /**
     * Declared on the getter so JUnit applies the rule around each test.
     */
    @get:Rule val api = ApiServerRule()

    /**
     * single() throws on none or on more than one, so each call expects exactly one agreement
     * dialog attached to the top fragment.
     */
    private fun agreement(top: SignInTopFragment) =
        top.childFragmentManager.fragments.filterIsInstance<UsageAgreementDialog>().single()

    @Test
    fun signUpGoesThroughTheUsageAgreement() {
        val activity = startFreshUser()
        val top = activity.screen as SignInTopFragment
        // Checks that the logo image actually loaded, not just that the view exists.
        assertNotNull(top.binding.ivLogo.drawable)
        tap(top.binding.btnSignUp)
        tap(agreement(top).binding.btnAgree)
        waitFor { activity.screen is SignUpFragment }
    }

    @Test
    fun lineSignUpMakesTheAccountAndOpensOnboarding() {
        val activity = startFreshUser()
        val top = activity.screen as SignInTopFragment
        // The agreement comes before LINE's login too, so no login is started until btnAgree is
        // tapped.
        tap(top.binding.btnLineLogin)
        tap(agreement(top).binding.btnAgree)
        val login = shadowOf(activity).nextStartedActivityForResult
        val token = lineIdToken("U-line-1", "ライン太郎", "line1@example.com")
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, Intent().putExtra("id_token", token))
        assertEquals(OnboardingActivity::class.java.name, nextStarted().component?.className)
        // Asks signInWithIdp about the LINE sub "U-line-1"; isNewUser false shows that the sign-up
        // just done already created the account.
        val (_, idp) = api("identity/v1/accounts:signInWithIdp", JSONObject(mapOf("providerId" to "line", "snsId" to "U-line-1")))
        assertFalse(idp.getBoolean("isNewUser"))
    }

    @Test
    fun closedAgreementOrCancelledLineOrFacebookStartsNothing() {
        val activity = startFreshUser()
        val top = activity.screen as SignInTopFragment
        tap(top.binding.btnSignUp)
        // Closing the agreement must not navigate, as the next assert checks.
        tap(agreement(top).binding.btnClose)
        assertTrue(activity.screen is SignInTopFragment)
        tap(top.binding.btnLineLogin)
        tap(agreement(top).binding.btnAgree)
        val login = shadowOf(activity).nextStartedActivityForResult
        // A cancelled LINE login returns RESULT_CANCELED with no data intent.
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_CANCELED, null)
        // The condition is true at once, so the call serves only for what waitFor does before it
        // checks; the asserts then see the state after the cancelled result.
        waitFor { true }
        assertTrue(noneStarted())
        assertTrue(activity.screen is SignInTopFragment)

        // The same top fragment is reused, and the agreement shows again for Facebook.
        tap(top.binding.btnFacebookLogin)
        tap(agreement(top).binding.btnAgree)
        val facebook = shadowOf(activity).nextStartedActivityForResult
        // Confirms the agreed Facebook button launched FacebookActivity before its cancellation is
        // delivered.
        assertEquals(FacebookActivity::class.java.name, nextStarted().component?.className)
        shadowOf(activity).receiveResult(facebook.intent, Activity.RESULT_CANCELED, null)
        waitFor { true }
        assertTrue(noneStarted())
        assertTrue(activity.screen is SignInTopFragment)
    }
}
