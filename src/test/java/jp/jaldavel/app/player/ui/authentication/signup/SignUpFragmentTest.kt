/*
 * Tests for the app-ID sign-up form, reached by agreeing to the usage agreement from the top
 * screen. The signUp extension fills nickname, e-mail and password and taps the button. Results
 * show either as SendEmailSuccessFragment or as text in tvErrorSignUp. A successful run is checked
 * through two API sign-in routes. Refused runs are checked by their messages, by a 404 for an
 * address that never registered, and by an onboarding state left unchanged.
 */
package jp.jaldavel.app.player.ui.authentication.signup

import android.view.View
import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.AppStart
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ui.authentication.AuthenticationActivity
import jp.jaldavel.app.player.ui.authentication.api
import jp.jaldavel.app.player.ui.authentication.emailconfirmation.SendEmailSuccessFragment
import jp.jaldavel.app.player.ui.authentication.screen
import jp.jaldavel.app.player.ui.authentication.signin.SignInTopFragment
import jp.jaldavel.app.player.ui.authentication.signin.UsageAgreementDialog
import jp.jaldavel.app.player.ui.authentication.startFreshUser
import jp.jaldavel.app.player.ui.authentication.tap
import jp.jaldavel.app.player.ui.authentication.waitFor
import jp.jaldavel.app.player.utils.OnBoardingState
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Signing up with an app ID (nickname, e-mail, password). */
@RunWith(RobolectricTestRunner::class)
class SignUpFragmentTest {
    /**
     * Applied around every test through the getter annotation.
     */
    @get:Rule val api = ApiServerRule()

    /**
     * Returns the activity together with the sign-up fragment, so tests can read both its strings
     * and its bindings.
     */
    private fun signUpScreen(): Pair<AuthenticationActivity, SignUpFragment> {
        val activity = startFreshUser()
        val top = activity.screen as SignInTopFragment
        tap(top.binding.btnSignUp)
        // Expects exactly one agreement dialog; single() fails otherwise.
        tap(top.childFragmentManager.fragments.filterIsInstance<UsageAgreementDialog>().single().binding.btnAgree)
        waitFor { activity.screen is SignUpFragment }
        return activity to activity.screen as SignUpFragment
    }

    /**
     * Each call overwrites all three fields, so a test can resubmit the form with new values on
     * the same screen.
     */
    private fun SignUpFragment.signUp(name: String, email: String, password: String) {
        binding.edtNickname.setText(name)
        binding.edtEmail.setText(email)
        binding.edtPassword.setText(password)
        tap(binding.btnSignUp)
    }

    @Test
    fun registeredAccountIsAcceptedByALaterSignIn() {
        val (activity, screen) = signUpScreen()
        screen.signUp("新しい人", "newcomer@example.com", "newcomer-pass1")
        // This success screen is the sign of an accepted sign-up.
        waitFor { activity.screen is SendEmailSuccessFragment }
        val check = JSONObject(mapOf("email" to "newcomer@example.com", "password" to "newcomer-pass1"))
        // Both the app-ID check and the password sign-in must accept the new credentials with
        // status 200.
        assertEquals(200, api("login/voicyid/check", check).first)
        assertEquals(200, api("identity/v1/accounts:signInWithPassword", check).first)
    }

    @Test
    fun badInputOrATakenEmailShowsTheError() {
        val (activity, screen) = signUpScreen()
        val error = screen.binding.tvErrorSignUp
        // "not-an-email" has no domain, so the e-mail check fails first.
        screen.signUp("名前", "not-an-email", "good-pass12")
        waitFor { error.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.please_enter_the_correct_email_address), error.text.toString())
        // The address is valid now, but "短い" is not half-width alphanumeric, so the password
        // message replaces the e-mail one.
        screen.signUp("名前", "fresh@example.com", "短い")
        // The error view is already VISIBLE, so this waits for its text to change instead.
        waitFor { error.text.toString() != activity.getString(R.string.please_enter_the_correct_email_address) }
        assertEquals(activity.getString(R.string.please_enter_a_new_password_with_half_width_alphanumeric_symbols), error.text.toString())
        // This address is already registered; the form answers with error_connect_server.
        screen.signUp("名前", "hanako@example.com", "hanako-pass1")
        waitFor { error.text.toString() == activity.getString(R.string.error_connect_server) }
        assertEquals(404, api("login/voicyid/check", JSONObject(mapOf("email" to "fresh@example.com", "password" to "x"))).first)
    }

    @Test
    fun aRefusedSignUpLeavesTheUserSignedOut() {
        val (activity, screen) = signUpScreen()
        // the state the splash screen stores for a signed-out user it routes by state (as from a link)
        val pref = AppStart.app.userPreference
        // Set before submitting so the assert below can show that the refused sign-up left it
        // alone.
        pref.setOnBoardingState(OnBoardingState.NO_SIGN_IN)
        screen.signUp("名前", "hanako@example.com", "hanako-pass1")
        waitFor { screen.binding.tvErrorSignUp.text.toString() == activity.getString(R.string.error_connect_server) }
        // A refused sign-up must not move the user past NO_SIGN_IN.
        assertEquals(OnBoardingState.NO_SIGN_IN, pref.getOnBoardingState())
    }
}
