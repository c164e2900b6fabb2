package jp.jaldavel.app.player.ui.channel

import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.allViews
import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.AppStart
import jp.jaldavel.app.player.service.PlayerFlow
import jp.jaldavel.app.player.ui.billing.BillingFlow
import jp.jaldavel.app.player.ui.channel.detail.ChannelDetailForSeriesFragment
import jp.jaldavel.app.player.ui.channel.detail.ChannelDetailFragment
import jp.jaldavel.app.player.ui.channel.dialog.EndOfSeriesContinuousPlayDialog
import jp.jaldavel.app.player.ui.main.search.signedInMainController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** ChannelActivity opens the screen its OPEN_SCREEN extra names, and ends a series with its dialog. */
@RunWith(RobolectricTestRunner::class)
class ChannelActivityTest {
    @get:Rule val api = ApiServerRule()

    @Test
    fun channelDetailByIdOpensTheSeriesScreenForAWork() {
        val main = signedInMain()
        // a link or notice gives only the channel's id: the activity fetches it and picks the screen
        openChannelActivity(main) { ChannelActivity.openChannelDetail(it, channelId = "mystery-works") }
            .shown<ChannelDetailForSeriesFragment>()
        // a home card says which kind it is
        openChannelActivity(main) { ChannelActivity.openChannelDetailFromHome(it, "yamada-radio", isSeries = false) }
            .shown<ChannelDetailFragment>()
    }

    @Test
    fun lastStoryOfASeriesEndsInTheRecommendedWorksDialog() {
        PlayerFlow.decodeMp3()
        val main = signedInMainController()
        val channel = openChannelActivity(main.get()) { ChannelActivity.openChannelDetailFromHome(it, "sky-works", isSeries = true) }
        main.pause().stop() // covered by the channel screen, as on a device
        val page = channel.shown<ChannelDetailForSeriesFragment>()
        assertTrue(AppStart.idleUntil { page.viewModel.storySeries != null })

        // the series' last (latest) story, 15 s long: at its end the service finds no next story
        tapPlay(page, "第2話 雲の上")
        val service = AppStart.app.audioService
        assertTrue(PlayerFlow.idleUntil { service.currentStory?.viewId == "s502" && service.isPlaying() })
        assertEquals("sky-works", service.currentChannel?.viewId) // played from the series' play list
        assertTrue("state ${service.playbackState.value}", PlayerFlow.idleUntil(30_000) {
            channel.supportFragmentManager.fragments.any { it is EndOfSeriesContinuousPlayDialog }
        })
        // the API's works like this one (load_recommended_contents); a tap on one closes the dialog and opens the work here
        BillingFlow.waitForText(channel, "ほかの作品")
        val work = ShadowDialog.getShownDialogs().filter { it.isShowing }
            .flatMap { d -> d.window!!.decorView.allViews.filterIsInstance<RootForTest>().toList() }
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .first { it.config.getOrNull(SemanticsProperties.TestTag) == "WorkCardmystery-works" }
        work.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(AppStart.idleUntil {
            channel.supportFragmentManager.fragments.none { it is EndOfSeriesContinuousPlayDialog } &&
            channel.supportFragmentManager.fragments.any {
                it is ChannelDetailForSeriesFragment && it.isResumed && it.viewModel.channelDetail.get()?.viewId == "mystery-works"
            }
        })
    }

    @Test
    fun recommendedWorksDialogSurvivesRotation() {
        PlayerFlow.decodeMp3()
        val main = signedInMainController()
        ChannelActivity.openChannelDetailFromHome(main.get(), "sky-works", isSeries = true)
        val screen = Robolectric.buildActivity(ChannelActivity::class.java, AppStart.nextStarted(main.get())).setup()
        main.pause().stop()
        val page = screen.get().shown<ChannelDetailForSeriesFragment>()
        assertTrue(AppStart.idleUntil { page.viewModel.storySeries != null })

        // the series' last story ends in the recommended works dialog, and the screen rotates
        tapPlay(page, "第2話 雲の上")
        assertTrue(PlayerFlow.idleUntil(30_000) {
            screen.get().supportFragmentManager.fragments.any { it is EndOfSeriesContinuousPlayDialog }
        })
        screen.recreate()
        val again = screen.get().shown<ChannelDetailForSeriesFragment>()
        assertTrue(AppStart.idleUntil { again.viewModel.storySeries != null })
    }
}
