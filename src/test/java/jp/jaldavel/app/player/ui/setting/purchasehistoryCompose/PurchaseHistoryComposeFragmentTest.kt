package jp.jaldavel.app.player.ui.setting.purchasehistoryCompose

import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.ui.billing.BillingFlow
import jp.jaldavel.app.player.ui.setting.SettingActivity
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J39: my page's purchase history shows the wallet and the coins spent, from the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class PurchaseHistoryComposeFragmentTest {
    @get:Rule val api = ApiServerRule()

    @Test
    fun coinHistoryShowsTheWalletAndASpending() {
        val main = BillingFlow.signedIn()
        BillingFlow.api("coin/orders/paystory", JSONObject(mapOf("story_id" to 304)))
        SettingActivity.openPurchaseHistory(main)
        val screen = BillingFlow.started(SettingActivity::class.java)
        BillingFlow.waitForText(screen, "霧の館")
        assertTrue(BillingFlow.hasText(screen, "230"))
    }
}
