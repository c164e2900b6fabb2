/*
 * Tests for IntroducePremiumFragment as a signed-in user whose wallet starts at 350 coins. Each
 * test opens ChannelActivity from MainActivity, builds it through BillingFlow.started and waits
 * for the fragment to load its data before tapping btnAttendPremium. Buying goes through btnBuy,
 * then a Compose confirmation found by its price text. The wallet and story state are then read
 * back from the API. Both tests derive their expectations from the prices, 500 and 300, against
 * the 350-coin balance.
 */
package jp.jaldavel.app.player.ui.billing

import jp.jaldavel.app.player.ApiServerRule
import java.time.YearMonth
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.detail.ChannelDetailFragment
import jp.jaldavel.app.player.ui.channel.storydetail.StoryDetailFragment
import jp.jaldavel.app.player.ui.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The channel's premium button shows this month's premium and its renewal; 350 coins do not cover its 500, so the coin
 * screen opens for the shortfall and suggests a pack that covers it. A story's back number is bought from its premium screen.
 */
@RunWith(RobolectricTestRunner::class)
class IntroducePremiumFragmentTest {
    /**
     * Applied around each test through the getter.
     */
    @get:Rule val api = ApiServerRule()

    @Test
    fun premiumWithTooFewCoinsOpensTheShortfall() {
        val main = BillingFlow.signedIn()
        // Only posts the intent; BillingFlow.started then builds the activity from it, since
        // Robolectric does not launch it.
        ChannelActivity.openChannelDetail(main, channelId = "sato-salon")
        val channelScreen = BillingFlow.started(ChannelActivity::class.java)
        val detail = shown<ChannelDetailFragment>(channelScreen)
        // The premium button is tapped only after the channel detail has arrived.
        BillingFlow.waitFor { detail.viewModel.channelDetailLiveData.value != null }
        tap(detail.binding.btnAttendPremium)
        val premium = shown<IntroducePremiumFragment>(channelScreen)
        BillingFlow.waitFor { premium.binding.tvPrice.text.toString() == "500" }
        assertTrue(premium.binding.btnBuy.isEnabled)
        // The month comes from the device clock: in month 12 the renewal reads "renews on 1/1."
        // because plusMonths(1) rolls into the next year.
        val month = YearMonth.now()
        BillingFlow.waitFor { premium.binding.tvAlartPremium.text.contains("renews on ${month.plusMonths(1).monthValue}/1.") }
        assertTrue(premium.binding.toolbar.title.text.contains("Premium for month ${month.monthValue}"))
        assertEquals("Join premium from month ${month.monthValue}", premium.binding.btnBuy.text.toString())

        tap(premium.binding.btnBuy)
        // The confirmation is Compose, so it is tapped by the text "500" rather than by a view.
        BillingFlow.click(channelScreen, "500")
        val shortfall = BillingFlow.started(SettingActivity::class.java)
        assertTrue(shortfall.intent.getBooleanExtra("IS_DISPLAY_SHORTFALL_COIN_VIEW", false))
        // 500 price minus 350 held gives the 150 passed to the coin screen.
        assertEquals(150, shortfall.intent.getIntExtra("SHORTFALL_COIN", 0))
        // The refused purchase took no coins.
        assertEquals(350, BillingFlow.wallet())
        // the suggested pack covers the 150 missing (120 coins would not)
        BillingFlow.waitForText(shortfall, "¥ 610")
        assertFalse(BillingFlow.hasText(shortfall, "¥ 120"))
    }

    @Test
    fun backNumberBoughtFromItsStory() {
        val main = BillingFlow.signedIn()
        // Opens story s202 directly, skipping the channel page.
        ChannelActivity.openStoryDetail(main, channelViewId = "sato-salon", storyViewId = "s202")
        val channelScreen = BillingFlow.started(ChannelActivity::class.java)
        val detail = shown<StoryDetailFragment>(channelScreen)
        // Waits until the story's back number is known, since the premium screen is built from it.
        BillingFlow.waitFor { detail.viewModel.storyDetail.value?.backNumber != null }
        tap(detail.binding.btnAttendPremium)
        val premium = shown<IntroducePremiumFragment>(channelScreen)
        BillingFlow.waitFor { premium.binding.tvPrice.text.toString() == "300" }
        // Back-number titles name that month instead of the current one.
        assertEquals("Back numbers 2026年11月", premium.binding.toolbar.title.text.toString())

        tap(premium.binding.btnBuy)
        BillingFlow.click(channelScreen, "300")
        // The purchase completes asynchronously, so this polls the API until s202 reports
        // is_purchased.
        BillingFlow.waitFor { BillingFlow.api("story/s202").getBoolean("is_purchased") }
        // 350 coins minus the 300 price leaves 50.
        assertEquals(50, BillingFlow.wallet())
        // the thanks names the month as the premium screen does
        assertEquals("Back number: 2026年11月", shown<PurchaseCompletionDialog>(premium).binding.txtNavigation.text.toString())
    }
}
