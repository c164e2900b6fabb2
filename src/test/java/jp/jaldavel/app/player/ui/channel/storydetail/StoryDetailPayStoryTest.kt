package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.AppStart
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.service.VoiceAudioService.PlayStartSource
import jp.jaldavel.app.player.ui.billing.BillingFlow
import jp.jaldavel.app.player.ui.billing.shown
import jp.jaldavel.app.player.ui.billing.tap
import androidx.core.view.allViews
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.dialog.StayDialog
import jp.jaldavel.app.player.ui.channel.dialog.StayFreeTicketDialog
import jp.jaldavel.app.player.ui.player.adapter.ChapterItemView
import jp.jaldavel.app.player.ui.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Play on a paid story of a series offers it for coins; paying takes 120 of hanako's 350 and unlocks it. */
@RunWith(RobolectricTestRunner::class)
class StoryDetailPayStoryTest {
    @get:Rule val api = ApiServerRule()

    private fun story(detail: StoryDetailFragment) = (detail.viewModel.storyChannel.get() as Channel?)?.story

    /** Opens the story's detail screen from the signed-in main screen as a story list item does, once its story is loaded. */
    private fun openStory(storyViewId: String, email: String = "hanako@example.com", password: String = "hanako-pass1", source: PlayStartSource? = null): Pair<ChannelActivity, StoryDetailFragment> {
        val main = BillingFlow.signedIn(email, password)
        ChannelActivity.openStoryDetail(main, channelViewId = "mystery-works", storyViewId = storyViewId, source = source)
        val channelScreen = BillingFlow.started(ChannelActivity::class.java)
        val detail = shown<StoryDetailFragment>(channelScreen)
        BillingFlow.waitFor { story(detail)?.viewId == storyViewId }
        return channelScreen to detail
    }

    /** Taps the story's first chapter row, as a user does. */
    private fun tapFirstChapter(detail: StoryDetailFragment) {
        var row: ChapterItemView? = null
        BillingFlow.waitFor { row = detail.binding.rvChapter.allViews.filterIsInstance<ChapterItemView>().firstOrNull(); row != null }
        tap(row!!.bindingItemView.clContent)
    }

    /**
     * Rental stories hanako can't play yet: a chapter tap offers the day's stay ticket; once it is
     * used, the next one offers one of her two free tickets, which the stand-in spends.
     */
    @Test
    fun rentalTicketsUnlockStayStories() {
        val (channelScreen, detail) = openStory("s302")
        tapFirstChapter(detail)
        shown<StayDialog>(detail)
        BillingFlow.click(channelScreen, "Listen with a ticket")
        BillingFlow.waitFor { story(detail)?.isPlayable == true && AppStart.app.audioService.currentStory?.viewId == "s302" }

        ChannelActivity.openStoryDetail(channelScreen, channelViewId = "mystery-works", storyViewId = "s303")
        val next: StoryDetailFragment = shown { channelScreen.supportFragmentManager.fragments.filterIsInstance<StoryDetailFragment>().filter { story(it)?.viewId == "s303" } }
        tapFirstChapter(next)
        shown<StayFreeTicketDialog>(next)
        BillingFlow.click(channelScreen, "Listen with a ticket")
        BillingFlow.waitFor { story(next)?.isPlayable == true && AppStart.app.audioService.currentStory?.viewId == "s303" }
        assertEquals(1, BillingFlow.api("user/me/stay_free_ticket").getInt("ticket_count"))
    }

    /**
     * A rented story opened again from its series and played while the API can't be reached: its
     * series can't be fetched, and the tap still plays it and counts the play.
     */
    @Test
    fun rentedStoryPlaysWhenItsSeriesCannotBeFetched() {
        val (channelScreen, detail) = openStory("s302")
        tapFirstChapter(detail)
        shown<StayDialog>(detail)
        BillingFlow.click(channelScreen, "Listen with a ticket")
        BillingFlow.waitFor { story(detail)?.isPlayable == true && AppStart.app.audioService.currentStory?.viewId == "s302" }

        ChannelActivity.openStoryDetail(channelScreen, channelViewId = "mystery-works", storyViewId = "s302", source = PlayStartSource.CHANNEL_SERIES_DETAIL)
        val again: StoryDetailFragment = shown { channelScreen.supportFragmentManager.fragments.filterIsInstance<StoryDetailFragment>().filter { it !== detail && story(it)?.isPlayable == true } }
        api.server.stop()
        val plays = AppStart.app.userPreference.getPlayCount()
        tap(again.binding.btnPlay)
        BillingFlow.waitFor { AppStart.app.userPreference.getPlayCount() == plays + 1 }
    }

    @Test
    fun payStoryWithCoinsUnlocksIt() {
        val (channelScreen, detail) = openStory("s304")
        tap(detail.binding.btnPlay)
        BillingFlow.click(channelScreen, "120")
        BillingFlow.waitFor { story(detail)?.isPurchased == true }
        assertEquals(230, BillingFlow.wallet())
    }

    /**
     * "Listen now" after paying, on the story opened from its series, plays it with the series'
     * play list in place, which starts at the series' first story.
     */
    @Test
    fun listenNowAfterPayingPlaysWithTheSeriesPlayList() {
        val (channelScreen, detail) = openStory("s304", source = PlayStartSource.CHANNEL_SERIES_DETAIL)
        tap(detail.binding.btnPlay)
        BillingFlow.click(channelScreen, "120")
        Thread.sleep(1100) // the dialogs' buttons drop taps within 1 s of the last one
        BillingFlow.click(channelScreen, "Listen now")
        BillingFlow.waitFor { AppStart.app.audioService.currentStory?.viewId == "s304" }
        assertEquals("s301", AppStart.app.audioService.channelList?.firstOrNull()?.story?.viewId)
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
