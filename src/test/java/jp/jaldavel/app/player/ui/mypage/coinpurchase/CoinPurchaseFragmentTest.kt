package jp.jaldavel.app.player.ui.mypage.coinpurchase

import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.ui.billing.BillingFlow
import jp.jaldavel.app.player.ui.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My page's coin button opens the coin products; a purchase goes to Play Billing, which leaves it unpaid. */
@RunWith(RobolectricTestRunner::class)
class CoinPurchaseFragmentTest {
    @get:Rule val api = ApiServerRule()

    @Test
    fun productsListAndAnUnpaidPurchaseAddsNoCoins() {
        val main = BillingFlow.signedIn()
        SettingActivity.openCoinPurchaseView(main)
        val screen = BillingFlow.started(SettingActivity::class.java)
        BillingFlow.waitForText(screen, "¥ 1,220")
        assertTrue(BillingFlow.hasText(screen, "60コインおまけ"))

        BillingFlow.click(screen, "¥ 610")
        val billing = PlayerApplication.instance.playStoreBillingViewModel
        // The tap queried the product, the plan check allowed it and the billing flow opened and ended unpaid.
        BillingFlow.waitFor { billing.correlationId.value!!.isNotEmpty() }
        assertFalse(billing.isPurchaseProhibited.value)
        assertEquals(null, billing.purchaseConsumeStatusAsStateFlow.value)
        assertEquals(350, BillingFlow.wallet())
    }
}
