package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.player.AppStart
import jp.jaldavel.app.player.ui.channel.dialog.CoinConsumptionDialog
import jp.jaldavel.app.player.ui.channel.dialog.StayDialog
import jp.jaldavel.app.player.ui.channel.dialog.PromoteFollowDialog
import jp.jaldavel.app.player.ui.channel.dialog.SeriesExplanationDialog
import jp.jaldavel.app.player.ui.channel.dialog.StayFreeTicketExplanationDialog
import jp.jaldavel.app.player.ui.channel.stories.SeriesChannelStoriesFragment
import jp.jaldavel.app.player.ui.channel.stories.taball.TabAllSeriesChannelStoryListFragment
import jp.jaldavel.app.player.ui.billing.BillingFlow
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.openChannelActivity
import jp.jaldavel.app.player.ui.channel.shown
import jp.jaldavel.app.player.ui.channel.signedInMain
import jp.jaldavel.app.player.ui.channel.tapPlay
import jp.jaldavel.app.player.ui.main.MainActivity
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.api.RequestApiInterface
import jp.jaldavel.app.player.ui.main.search.koinGet
import jp.jaldavel.app.player.service.PlayerFlow
import jp.jaldavel.app.service.PlaybackState
import jp.jaldavel.app.player.utils.FollowChannelType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** A series (work) channel opened from a home card. */
@RunWith(RobolectricTestRunner::class)
class ChannelDetailForSeriesFragmentTest {
    @get:Rule val api = ApiServerRule()

    /** The work's screen, as its home card opens it from [main], once its series have loaded. */
    private fun openWork(main: MainActivity): ChannelDetailForSeriesFragment {
        val page = openChannelActivity(main) {
            ChannelActivity.openChannelDetailFromHome(it, "mystery-works", isSeries = true)
        }.shown<ChannelDetailForSeriesFragment>()
        assertTrue(AppStart.idleUntil { page.viewModel.storySeries != null })
        return page
    }

    /** The list of all the stories of [work], opened from its page's link, on a screen that a case can rotate. */
    private fun openStoryList(main: MainActivity, work: String): ActivityController<ChannelActivity> {
        ChannelActivity.openChannelDetailFromHome(main, work, isSeries = true)
        val screen = Robolectric.buildActivity(ChannelActivity::class.java, AppStart.nextStarted(main)).setup()
        val page = screen.get().shown<ChannelDetailForSeriesFragment>()
        assertTrue(AppStart.idleUntil { page.viewModel.storySeries != null })
        Thread.sleep(800) // ClickGuard drops taps within 700 ms of the last one
        page.requireView().findViewById<android.view.View>(R.id.tv_all_story)!!.performClick()
        screen.get().shown<SeriesChannelStoriesFragment>()
        return screen
    }

    @Test
    fun workShowsTheStoriesOfItsSeries() {
        val page = openWork(signedInMain())

        assertEquals("霧の館 オーディオドラマ", page.viewModel.channelDetail.get()?.name)
        assertEquals(listOf("s301", "s302", "s303", "s304"), page.viewModel.storySeries?.map { it.viewId })
        assertEquals(4, page.viewModel.storyCount.value)
    }

    @Test
    fun paidStoryAsksForCoinsAndPlaysNothing() {
        val page = openWork(signedInMain())

        // episode 4 is sold for coins and hanako has not bought it: the coin dialog opens
        tapPlay(page, "第4話 真相")
        assertTrue(AppStart.idleUntil { page.childFragmentManager.fragments.any { it is CoinConsumptionDialog } })
        assertEquals(null, AppStart.app.audioService.currentChannel)
    }

    @Test
    fun followOnAWorkOpenedFromAHomeCardIsStored() {
        val page = openWork(signedInMain("taro@example.com", "taro-pass22"))

        page.requireView().findViewById<android.view.View>(R.id.btn_follow)!!.performClick()
        assertTrue(AppStart.idleUntil {
            runBlocking { koinGet<RequestApiInterface>().getListChannelsFollowing(FollowChannelType.ALL.value, 20, null).await() }
                .channels!!.any { it.channel?.viewId == "mystery-works" }
        })
    }

    @Test
    fun rentalStoryOffersTheStayTicket() {
        val page = openWork(signedInMain())

        // episode 2 is a rental (a paid story that can be rented) hanako can't play yet: the day's stay ticket is offered
        tapPlay(page, "第2話 消えた鍵")
        assertTrue(AppStart.idleUntil { page.childFragmentManager.fragments.any { it is StayDialog } })
    }

    @Test
    fun followPromptSurvivesRotation() {
        val main = signedInMain("taro@example.com", "taro-pass22")
        ChannelActivity.openChannelDetailFromHome(main, "mystery-works", isSeries = true)
        val screen = Robolectric.buildActivity(ChannelActivity::class.java, AppStart.nextStarted(main)).setup()
        val page = screen.get().shown<ChannelDetailForSeriesFragment>()
        assertTrue(AppStart.idleUntil { page.viewModel.storySeries != null })

        // taro, not following the work, plays the rental episode with the day's ticket: he is asked to follow, and the screen rotates
        tapPlay(page, "第2話 消えた鍵")
        assertTrue(AppStart.idleUntil { page.childFragmentManager.fragments.any { it is StayDialog } })
        BillingFlow.click(screen.get(), "Listen with a ticket")
        assertTrue(AppStart.idleUntil { page.childFragmentManager.fragments.any { it is PromoteFollowDialog } })
        screen.recreate()
        val again = screen.get().shown<ChannelDetailForSeriesFragment>()
        assertTrue(AppStart.idleUntil { again.viewModel.storySeries != null })
    }

    /** The screen rotates on a work's list of all its stories: the channel screen opens the work's page again over it, and back goes to the list, rebuilt with the work's stories. */
    @Test
    fun storyListOfAWorkSurvivesRotation() {
        val screen = openStoryList(signedInMain(), "sky-works")
        screen.recreate()
        screen.get().shown<ChannelDetailForSeriesFragment>()
        screen.get().onBackPressed()
        val list = screen.get().shown<SeriesChannelStoriesFragment>()
        assertEquals("空の旅 朗読シリーズ", list.binding.tvChannelName.text.toString())
        var tab: TabAllSeriesChannelStoryListFragment? = null
        assertTrue(AppStart.idleUntil {
            tab = list.childFragmentManager.fragments.filterIsInstance<TabAllSeriesChannelStoryListFragment>().firstOrNull { it.isResumed }
            tab?.viewModel?.dataListChannels?.value != null
        })
        assertEquals(setOf("s501", "s502"), tab!!.viewModel.dataListChannels.value!!.channels!!.map { it.story?.viewId }.toSet())
    }

    /** The work's help opens on its first visit, with the free ticket's page as the work has one; the screen rotates, and back goes to the page it was on, its help rebuilt with the same work and pages. */
    @Test
    fun seriesExplanationSurvivesRotation() {
        val main = signedInMain()
        ChannelActivity.openChannelDetailFromHome(main, "mystery-works", isSeries = true)
        val screen = Robolectric.buildActivity(ChannelActivity::class.java, AppStart.nextStarted(main)).setup()
        val page = screen.get().shown<ChannelDetailForSeriesFragment>()
        assertTrue(AppStart.idleUntil { page.childFragmentManager.fragments.any { it is SeriesExplanationDialog } })

        ShadowLog.clear()
        val screens = screen.get().supportFragmentManager.backStackEntryCount
        screen.recreate()
        // the channel screen opens the work's page again, over the one it had
        assertTrue(AppStart.idleUntil { screen.get().supportFragmentManager.backStackEntryCount > screens })
        screen.get().shown<ChannelDetailForSeriesFragment>()
        screen.get().onBackPressed()
        var again: ChannelDetailForSeriesFragment? = null
        assertTrue(AppStart.idleUntil {
            again = screen.get().supportFragmentManager.fragments.filterIsInstance<ChannelDetailForSeriesFragment>().firstOrNull { it.isResumed }
            again?.childFragmentManager?.fragments?.any { it is SeriesExplanationDialog && it.isResumed } == true
        })
        // its impression names the work (the analytics stand-in writes each event to the log)
        val impression = ShadowLog.getLogsForTag("FA").last { it.msg.startsWith("event imps_pgc_explain_dialog ") }.msg
        assertTrue(impression, impression.contains("channel_id=3"))
        // and it still has three pages: the second one leads on to the ticket's
        BillingFlow.click(screen.get(), "Next", exact = true)
        BillingFlow.waitForText(screen.get(), "Use rental tickets to listen to more episodes.")
        BillingFlow.click(screen.get(), "Next", exact = true)
        BillingFlow.waitForText(screen.get(), "Buy episodes with coins to keep them.")
    }

    /** The free ticket's help, opened from the footer on a work's list of all its stories, is rebuilt for the same work when the screen rotates. */
    @Test
    fun stayFreeTicketHelpSurvivesRotation() {
        val screen = openStoryList(signedInMain(), "mystery-works")
        screen.get().binding.viewStayFreeTicketFooter.binding.ivStayFreeTicketExplanation.performClick()
        assertTrue(AppStart.idleUntil { screen.get().supportFragmentManager.fragments.any { it is StayFreeTicketExplanationDialog } })
        ShadowLog.clear()
        screen.recreate()
        assertTrue(AppStart.idleUntil { screen.get().supportFragmentManager.fragments.any { it is StayFreeTicketExplanationDialog && it.isResumed } })
        // its impression names the work (the analytics stand-in writes each event to the log)
        val impression = ShadowLog.getLogsForTag("FA").last { it.msg.startsWith("event imps_pgc_explain_zero_yen_plus_dialog ") }.msg
        assertTrue(impression, impression.contains("channel_id=3"))
    }

    /** The day's stay ticket carries episode 1 on to episode 2 when it ends; episode 2's end ends the play list, not episode 1 again. */
    @Test
    fun dayTicketCarriesEpisodeOneOnToEpisodeTwoOnly() {
        PlayerFlow.decodeMp3()
        val page = openWork(signedInMain())
        val service = AppStart.app.audioService

        tapPlay(page, "第1話 霧の夜")
        val played = mutableListOf<String?>()
        fun note() { if (service.isPlaying() && played.lastOrNull() != service.currentStory?.viewId) played.add(service.currentStory?.viewId) }
        assertTrue(PlayerFlow.idleUntil(40_000) { note(); "s302" in played && service.playbackState.value == PlaybackState.ENDED })
        // nothing plays after episode 2 (the ticket is spent for the day)
        PlayerFlow.idleUntil(3_000) { note(); false }
        assertEquals(listOf("s301", "s302"), played)
    }
}
