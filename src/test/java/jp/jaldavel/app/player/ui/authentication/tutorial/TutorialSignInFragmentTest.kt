/*
 * Test of the login-help mail, reached from the top screen through SignInFragment's
 * tvTutorialSignIn link. A first submission with a malformed address is refused in a dialog. After
 * that dialog is dismissed, a second submission with a full address opens
 * TutorialSignInSendEmailSuccessFragment on the same TutorialSignInFragment.
 */
package jp.jaldavel.app.player.ui.authentication.tutorial

import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ui.authentication.dialogText
import jp.jaldavel.app.player.ui.authentication.screen
import jp.jaldavel.app.player.ui.authentication.signin.SignInFragment
import jp.jaldavel.app.player.ui.authentication.signin.SignInTopFragment
import jp.jaldavel.app.player.ui.authentication.startFreshUser
import jp.jaldavel.app.player.ui.authentication.tap
import jp.jaldavel.app.player.ui.authentication.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Asking for the login-help mail from the sign-in screen. */
@RunWith(RobolectricTestRunner::class)
class TutorialSignInFragmentTest {
    /**
     * JUnit wraps the test in this rule through the getter.
     */
    @get:Rule val api = ApiServerRule()

    @Test
    fun malformedAddressIsRefusedThenTheMailIsSent() {
        val activity = startFreshUser()
        tap((activity.screen as SignInTopFragment).binding.textSignIn)
        waitFor { activity.screen is SignInFragment }
        tap((activity.screen as SignInFragment).binding.tvTutorialSignIn)
        waitFor { activity.screen is TutorialSignInFragment }
        val screen = activity.screen as TutorialSignInFragment

        // "taro@example" has no top-level domain and is refused with a dialog, not by opening a
        // new screen.
        screen.binding.edtEmail.setText("taro@example")
        tap(screen.binding.btnSendEmail)
        waitFor { dialogText() != null }
        assertEquals(activity.getString(R.string.please_enter_the_correct_email_address), dialogText())
        // Closes the error dialog so it no longer sits over the screen for the second attempt.
        ShadowDialog.getLatestDialog().dismiss()

        screen.binding.edtEmail.setText("taro@example.com")
        tap(screen.binding.btnSendEmail)
        // Opening the success screen is the sign that the mail request went through.
        waitFor { activity.screen is TutorialSignInSendEmailSuccessFragment }
    }
}
