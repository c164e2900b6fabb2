package jp.jaldavel.app.player.ui.setting.purchasehistoryCompose

import android.os.Looper
import android.view.ViewGroup
import java.time.Duration
import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ui.billing.BillingFlow
import jp.jaldavel.app.player.ui.main.search.openTab
import jp.jaldavel.app.player.ui.mypage.MypageFragment
import jp.jaldavel.app.player.ui.setting.SettingActivity
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * J39: my page's purchase history opens on the coin tab (the wallet and the user's coin transactions); its
 * rental-ticket tab lists a ticket spent and the tickets left, its other tab the user's yen purchases, all from the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseHistoryComposeFragmentTest {
    @get:Rule val api = ApiServerRule()

    @Test
    fun historyTabsShowCoinsTicketsAndPurchases() {
        val main = BillingFlow.signedIn()
        BillingFlow.api("coin/orders/paystory", JSONObject(mapOf("story_id" to 304)))
        BillingFlow.api("channel/mystery-works/stay/story/s303/spend_stay_free_ticket", JSONObject())
        main.openTab<MypageFragment>(R.id.tab_profile)
        BillingFlow.click(main, main.getString(R.string.title_history_setting))
        val screen = BillingFlow.started(SettingActivity::class.java)
        BillingFlow.waitForText(screen, "霧の館 オーディオドラマ")
        val texts = BillingFlow.texts(screen)
        assertTrue(texts.toString(), "-120" in texts && "230" in texts)

        // The ticket list ends in an endless spinner: frames must wait for the clock, not move it on.
        ShadowChoreographer.setPaused(true)
        BillingFlow.click(screen, screen.getString(R.string.history_tab_zero_yen_plus_text))
        BillingFlow.waitForText(screen, "-1枚")
        assertTrue(BillingFlow.texts(screen).toString(), "1枚" in BillingFlow.texts(screen))
        BillingFlow.click(screen, screen.getString(R.string.history_tab_other_text))
        BillingFlow.waitForText(screen, "630コイン")
        assertTrue(BillingFlow.texts(screen).toString(), "¥610" in BillingFlow.texts(screen))
        // Detach the screen (its recomposer stops with its animations) and let the frame still asked for run, or
        // Compose's shared frame dispatcher waits on it in the next test of this JVM.
        screen.findViewById<ViewGroup>(android.R.id.content)!!.removeAllViews()
        ShadowChoreographer.setPaused(false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }
}
