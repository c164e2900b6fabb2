package jp.jaldavel.app.player.ui.billing

import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.detail.ChannelDetailFragment
import jp.jaldavel.app.player.ui.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J35: the channel's premium button shows this month's premium; 350 coins do not cover its 500, so the coin screen opens for the shortfall. */
@RunWith(RobolectricTestRunner::class)
class IntroducePremiumFragmentTest {
    @get:Rule val api = ApiServerRule()

    @Test
    fun premiumWithTooFewCoinsOpensTheShortfall() {
        val main = BillingFlow.signedIn()
        ChannelActivity.openChannelDetail(main, channelId = "sato-salon")
        val channelScreen = BillingFlow.started(ChannelActivity::class.java)
        val detail = shown<ChannelDetailFragment>(channelScreen)
        BillingFlow.waitFor { detail.viewModel.channelDetailLiveData.value != null }
        tap(detail.binding.btnAttendPremium)
        val premium = shown<IntroducePremiumFragment>(channelScreen)
        BillingFlow.waitFor { premium.binding.tvPrice.text.toString() == "500" }
        assertTrue(premium.binding.btnBuy.isEnabled)

        tap(premium.binding.btnBuy)
        BillingFlow.click(channelScreen, "500")
        val shortfall = BillingFlow.started(SettingActivity::class.java)
        assertTrue(shortfall.intent.getBooleanExtra("IS_DISPLAY_SHORTFALL_COIN_VIEW", false))
        assertEquals(150, shortfall.intent.getIntExtra("SHORTFALL_COIN", 0))
        assertEquals(350, BillingFlow.wallet())
    }
}
