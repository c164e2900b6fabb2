package jp.jaldavel.app.player.ui.authentication.signin

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.view.allViews
import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ui.authentication.AuthenticationActivity
import jp.jaldavel.app.player.ui.authentication.dialogText
import jp.jaldavel.app.player.ui.authentication.nextStarted
import jp.jaldavel.app.player.ui.authentication.screen
import jp.jaldavel.app.player.ui.authentication.startFreshUser
import jp.jaldavel.app.player.ui.authentication.tap
import jp.jaldavel.app.player.ui.authentication.waitFor
import jp.jaldavel.app.player.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Signing in with a registered e-mail and password, and the messages of its mistakes. */
@RunWith(RobolectricTestRunner::class)
class SignInEmailFragmentTest {
    @get:Rule val api = ApiServerRule()

    /**
     * The activity is returned with the form because the expected messages are read from its
     * string resources.
     */
    private fun emailScreen(): Pair<AuthenticationActivity, SignInEmailFragment> {
        val activity = startFreshUser()
        tap((activity.screen as SignInTopFragment).binding.textSignIn)
        waitFor { activity.screen is SignInFragment }
        tap((activity.screen as SignInFragment).binding.btnSignInWithEmail)
        waitFor { activity.screen is SignInEmailFragment }
        return activity to activity.screen as SignInEmailFragment
    }

    /**
     * setText fills the fields directly, so no keyboard input is involved; tap then waits 750 ms
     * before clicking, which keeps the repeated sign-ins in one test past the guard.
     */
    private fun SignInEmailFragment.signIn(email: String, password: String) {
        binding.edtEmail.setText(email)
        binding.edtPassword.setText(password)
        tap(binding.btnSignIn)
    }

    @Test
    fun registeredUserWhoFollowsChannelsReachesMain() {
        val (_, screen) = emailScreen()
        screen.signIn("hanako@example.com", "hanako-pass1")
        assertEquals(MainActivity::class.java.name, nextStarted().component?.className)
    }

    @Test
    fun mistakesShowTheirMessagesAndForgotPasswordSendsTheMail() {
        val (activity, screen) = emailScreen()
        screen.signIn("hanako@example.com", "wrong-pass9")
        waitFor { screen.binding.tvErrorSigninVoicyid.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.sign_in_voicyid_error_message1), screen.binding.tvErrorSigninVoicyid.text.toString())

        // This wait is on the text, not on visibility, because the first mistake already made this
        // view visible.
        screen.signIn("nobody@example.com", "nobody-pass1")
        waitFor { screen.binding.tvErrorSigninVoicyid.text.toString() == activity.getString(R.string.sign_in_voicyid_error_message2) }

        screen.signIn("hanako.example.com", "hanako-pass1")
        waitFor { dialogText() != null }
        assertEquals(activity.getString(R.string.please_enter_the_correct_email_address), dialogText())
        // It is dismissed so that it no longer shows over the form when the forgot-password button
        // is tapped.
        ShadowDialog.getLatestDialog().dismiss()

        tap(screen.binding.btnForgotPassword)
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog's EditText is found by type under its content view; single() fails the test
        // if there is none or more than one.
        ask.findViewById<View>(android.R.id.content)!!.allViews.filterIsInstance<EditText>().single().setText("taro@example.com")
        tap(ask.getButton(DialogInterface.BUTTON_POSITIVE))
        waitFor { dialogText() == activity.getString(R.string.message_forgot_password_success) }
    }
}
