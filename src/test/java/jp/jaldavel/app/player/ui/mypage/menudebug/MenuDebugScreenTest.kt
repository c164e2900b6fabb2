package jp.jaldavel.app.player.ui.mypage.menudebug

import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.ui.billing.BillingFlow
import jp.jaldavel.app.player.ui.setting.SettingActivity
import jp.jaldavel.app.player.ui.setting.SettingScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** SettingActivity's MENU_DEBUG opener shows the debug menu with the user's and Firebase's ids; a tap switches the A/B mode, and then the local value between A and B. */
@RunWith(RobolectricTestRunner::class)
class MenuDebugScreenTest {
    @get:Rule val api = ApiServerRule()

    /** The text the screen shows under the row titled [title]. */
    private fun valueOf(screen: SettingActivity, title: String): String =
        BillingFlow.texts(screen).let { it[it.indexOf(title) + 1] }

    @Test
    fun debugMenuShowsTheIdsAndSwitchesToTheLocalAbValueAndBetweenAAndB() {
        val main = BillingFlow.signedIn()
        val prefs = SettingScreens.prefs
        // The main screen keeps the user's data once account/me answers; the menu reads it when opened.
        BillingFlow.waitFor { prefs.userData != null }
        SettingActivity.openMenuDebug(main)
        val screen = BillingFlow.started(SettingActivity::class.java)
        BillingFlow.waitForText(screen, "Debug menu")
        assertEquals(prefs.deviceUUID, valueOf(screen, "Copy UUID"))
        assertEquals(prefs.userData!!.viewId, valueOf(screen, "Copy listener ID"))
        BillingFlow.waitFor { valueOf(screen, "Copy installation ID") != "null" && valueOf(screen, "Copy device token") != "null" }
        assertTrue(valueOf(screen, "Copy installation ID").isNotBlank())
        assertTrue(valueOf(screen, "Copy device token").isNotBlank())

        assertFalse(prefs.abTestLocalValueMode)
        BillingFlow.click(screen, "Use Firebase A/B value")
        assertTrue(prefs.abTestLocalValueMode)
        assertTrue(BillingFlow.hasText(screen, "Use local A/B value"))
        // a fresh install has no local value (B); a tap stores A, shown as such
        assertEquals("B", valueOf(screen, "Use local A/B value"))
        BillingFlow.click(screen, "B", exact = true)
        assertEquals("a", prefs.abTestLocalValue)
        assertEquals("A", valueOf(screen, "Use local A/B value"))
    }
}
