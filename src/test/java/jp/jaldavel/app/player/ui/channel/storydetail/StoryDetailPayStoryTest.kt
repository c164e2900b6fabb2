package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.billing.BillingFlow
import jp.jaldavel.app.player.ui.billing.shown
import jp.jaldavel.app.player.ui.billing.tap
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J36: play on a paid story of a series offers it for coins; paying takes 120 of hanako's 350 and unlocks it. */
@RunWith(RobolectricTestRunner::class)
class StoryDetailPayStoryTest {
    @get:Rule val api = ApiServerRule()

    private fun story(detail: StoryDetailFragment) = (detail.viewModel.storyChannel.get() as Channel?)?.story

    /** Opens the story's detail screen from the signed-in main screen as a story list item does, once its story is loaded. */
    private fun openStory(storyViewId: String, email: String = "hanako@example.com", password: String = "hanako-pass1"): Pair<ChannelActivity, StoryDetailFragment> {
        val main = BillingFlow.signedIn(email, password)
        ChannelActivity.openStoryDetail(main, channelViewId = "mystery-works", storyViewId = storyViewId)
        val channelScreen = BillingFlow.started(ChannelActivity::class.java)
        val detail = shown<StoryDetailFragment>(channelScreen)
        BillingFlow.waitFor { story(detail)?.viewId == storyViewId }
        return channelScreen to detail
    }

    @Test
    fun payStoryWithCoinsUnlocksIt() {
        val (channelScreen, detail) = openStory("s304")
        tap(detail.binding.btnPlay)
        BillingFlow.click(channelScreen, "120")
        BillingFlow.waitFor { story(detail)?.isPurchased == true }
        assertEquals(230, BillingFlow.wallet())
    }

    /** An empty wallet: paying opens the coin screen for the shortfall and the story stays locked. */
    @Test
    fun emptyWalletOpensTheCoinScreen() {
        val (channelScreen, detail) = openStory("s304", "taro@example.com", "taro-pass22")
        tap(detail.binding.btnPlay)
        BillingFlow.click(channelScreen, "120")
        val coins = BillingFlow.startedIntent(SettingActivity::class.java)
        assertEquals(120, coins.getIntExtra("SHORTFALL_COIN", 0))
        assertEquals(false, story(detail)?.isPurchased)
    }
}
