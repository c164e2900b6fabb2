/*
 * Covers the e-mail and password editors in account settings. openEmailSetting signs hanako in,
 * waits for the account to load and opens the e-mail editor prefilled with her address. Each test
 * types into fields, taps the header's tv_right save, then reads the inline error, the latest
 * dialog or the latest toast. Successful changes are confirmed by signing in again with the new
 * credentials.
 */
package jp.jaldavel.app.player.ui.setting.email

import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ui.setting.SettingActivity
import jp.jaldavel.app.player.ui.setting.SettingScreens
import jp.jaldavel.app.player.ui.setting.password.EditPasswordFragment
import jp.jaldavel.app.player.utils.OpenScreen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EditEmailFragmentTest {
    @get:Rule val api = ApiServerRule()

    /** Signs hanako in and opens the email setting from the account settings. */
    private fun openEmailSetting(): SettingActivity {
        SettingScreens.signIn()
        val activity = SettingScreens.open(OpenScreen.ACCOUNT_SETTING).get()
        // The e-mail row is tapped only after tv_email has loaded, so the editor opens with her
        // address already filled in.
        SettingScreens.idleUntil { SettingScreens.text(activity, R.id.tv_email).isNotEmpty() }
        SettingScreens.click(activity, R.id.layout_email_setting)
        SettingScreens.idleUntil { SettingScreens.text(activity, R.id.edt_input_email) == "hanako@example.com" }
        return activity
    }

    @Test
    fun newEmailIsSavedAndAMalformedOneIsRefused() {
        val activity = openEmailSetting()

        // An address without a dotted domain is refused with the correct-address error, read right
        // after the tap without waiting for the network.
        SettingScreens.type(activity, R.id.edt_input_email, "hanako.new@example")
        SettingScreens.click(activity, R.id.tv_right)
        assertEquals(activity.getString(R.string.please_enter_the_correct_email_address), SettingScreens.text(activity, R.id.tv_error))

        SettingScreens.type(activity, R.id.edt_input_email, "hanako.new@example.com")
        SettingScreens.click(activity, R.id.tv_right)
        // A valid address is sent to the API, and success is shown as a dialog whose message is
        // compared.
        SettingScreens.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(activity.getString(R.string.email_send_success), SettingScreens.confirmLatestDialog())
        // the stand-in now signs hanako in under the new address
        SettingScreens.signIn("hanako.new@example.com", "hanako-pass1")
    }

    @Test
    fun onlyATakenEmailIsShownAsAlreadyRegistered() {
        val activity = openEmailSetting()

        // The address already belongs to another account, so the API's refusal shows as the
        // already-registered error once the reply arrives.
        SettingScreens.type(activity, R.id.edt_input_email, "taro@example.com")
        SettingScreens.click(activity, R.id.tv_right)
        SettingScreens.idleUntil { SettingScreens.text(activity, R.id.tv_error).isNotEmpty() }
        assertEquals(activity.getString(R.string.your_email_address_is_already_registered), SettingScreens.text(activity, R.id.tv_error))

        // the server can no longer be reached
        api.server.stop()
        // With the server stopped, the same kind of save shows the connection error instead.
        SettingScreens.type(activity, R.id.edt_input_email, "hanako.new@example.com")
        SettingScreens.click(activity, R.id.tv_right)
        SettingScreens.idleUntil { SettingScreens.text(activity, R.id.tv_error).isNotEmpty() }
        assertEquals(activity.getString(R.string.error_connect_server), SettingScreens.text(activity, R.id.tv_error))
    }

    @Test
    fun passwordChangeChecksTheConfirmationAndTheCurrentPassword() {
        SettingScreens.signIn()
        val activity = SettingScreens.open(OpenScreen.ACCOUNT_SETTING).get()
        SettingScreens.click(activity, R.id.layout_password_setting)
        // Tapping the password row puts EditPasswordFragment on top of the fragment stack.
        assertEquals(EditPasswordFragment::class.java, activity.supportFragmentManager.fragments.last()::class.java)

        SettingScreens.type(activity, R.id.edt_current_password, "hanako-pass1")
        SettingScreens.type(activity, R.id.edt_new_password, "hanako-pass2")
        // The confirmation differs from the new password. The mismatch shows under the new
        // password field, without waiting.
        SettingScreens.type(activity, R.id.edt_confirm_password, "hanako-pass3")
        SettingScreens.click(activity, R.id.tv_right)
        assertEquals(activity.getString(R.string.password_confirmation_does_not_match_new_password),
            SettingScreens.text(activity, R.id.tv_error_new_password))

        // Now the confirmation matches but the current password is wrong. That error arrives
        // asynchronously under the current password field, hence the wait.
        SettingScreens.type(activity, R.id.edt_current_password, "not-hanakos")
        SettingScreens.type(activity, R.id.edt_confirm_password, "hanako-pass2")
        SettingScreens.click(activity, R.id.tv_right)
        SettingScreens.idleUntil { SettingScreens.text(activity, R.id.tv_error_current_password).isNotEmpty() }
        assertEquals(activity.getString(R.string.your_current_password_is_incorrect),
            SettingScreens.text(activity, R.id.tv_error_current_password))

        // With all three fields correct, saving shows the Saved toast. Signing in with
        // hanako-pass2 afterwards checks that the change reached the account.
        SettingScreens.type(activity, R.id.edt_current_password, "hanako-pass1")
        SettingScreens.click(activity, R.id.tv_right)
        SettingScreens.idleUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.saved) }
        assertEquals(activity.getString(R.string.saved), ShadowToast.getTextOfLatestToast())
        SettingScreens.signIn("hanako@example.com", "hanako-pass2")
    }
}
