/*
 * Signs hanako in, opens account settings and checks the e-mail and birthday shown. It then logs
 * out through a confirm dialog and a completion dialog, checking the sign-out state between them
 * and the return to authentication at the end.
 */
package jp.jaldavel.app.player.ui.setting.account

import com.google.firebase.auth.FirebaseAuth
import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ui.authentication.AuthenticationActivity
import jp.jaldavel.app.player.ui.setting.SettingScreens
import jp.jaldavel.app.player.utils.OpenScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountSettingFragmentTest {
    @get:Rule val api = ApiServerRule()

    @Test
    fun accountShowsTheSignedInUserAndLogoutReturnsToSignIn() {
        SettingScreens.signIn()
        val activity = SettingScreens.open(OpenScreen.ACCOUNT_SETTING).get()
        // The account loads asynchronously, so the test waits for the e-mail before asserting.
        SettingScreens.idleUntil { SettingScreens.text(activity, R.id.tv_email) == "hanako@example.com" }
        assertEquals("hanako@example.com", SettingScreens.text(activity, R.id.tv_email))
        assertEquals("1992年4月1日", SettingScreens.text(activity, R.id.tv_birthday))

        SettingScreens.click(activity, R.id.tv_logout)
        // Pressing the confirm dialog's positive button performs the logout. The Firebase user and
        // the anonymous token in prefs are checked before the second dialog is answered.
        assertEquals(activity.getString(R.string.message_confirm_user_logout), SettingScreens.confirmLatestDialog())
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals("", SettingScreens.prefs.getTokenAuthAnonymous())
        assertEquals(activity.getString(R.string.message_logout_complete), SettingScreens.confirmLatestDialog())
        // Answering the completion dialog starts AuthenticationActivity and finishes the settings
        // activity.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AuthenticationActivity::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
