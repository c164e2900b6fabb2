/*
 * Checks that the settings history screen lists a coin spending and the wallet balance. A
 * signed-in main screen sends one paid story order, then opens the profile tab and taps the
 * history entry, which starts SettingActivity. The test waits for the story title before reading
 * any texts.
 */
package jp.jaldavel.app.player.ui.setting.purchasehistoryCompose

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

/** My page's purchase history opens on the coin tab: the wallet and the user's coin transactions, from the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class PurchaseHistoryComposeFragmentTest {
    @get:Rule val api = ApiServerRule()

    @Test
    fun coinHistoryShowsTheWalletAndASpending() {
        val main = BillingFlow.signedIn()
        // Paying for story 304 spends coins, so the history has a negative row to show.
        BillingFlow.api("coin/orders/paystory", JSONObject(mapOf("story_id" to 304)))
        main.openTab<MypageFragment>(R.id.tab_profile)
        BillingFlow.click(main, main.getString(R.string.title_history_setting))
        val screen = BillingFlow.started(SettingActivity::class.java)
        BillingFlow.waitForText(screen, "霧の館 オーディオドラマ")
        val texts = BillingFlow.texts(screen)
        // Passing the whole text list as the message shows what was on screen if the check fails.
        // "-120" is the spending and "230" is the wallet.
        assertTrue(texts.toString(), "-120" in texts && "230" in texts)
    }
}
