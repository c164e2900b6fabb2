package jp.jaldavel.app.player.ui.channel.detail

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import jp.jaldavel.app.player.AppStart
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ui.channel.dialog.CoinConsumptionDialog
import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.openChannelActivity
import jp.jaldavel.app.player.ui.channel.shown
import jp.jaldavel.app.player.ui.channel.signedInMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J23: a series (work) channel opened from a home card. */
@RunWith(RobolectricTestRunner::class)
class ChannelDetailForSeriesFragmentTest {
    @get:Rule val api = ApiServerRule()

    @Test
    fun workShowsTheStoriesOfItsSeries() {
        val page = openChannelActivity(signedInMain()) {
            ChannelActivity.openChannelDetailFromHome(it, "mystery-works", isSeries = true)
        }.shown<ChannelDetailForSeriesFragment>()
        assertTrue(AppStart.idleUntil { page.viewModel.storySeries != null })

        assertEquals("霧の館 オーディオドラマ", page.viewModel.channelDetail.get()?.name)
        assertEquals(listOf("s301", "s302", "s303", "s304"), page.viewModel.storySeries?.map { it.viewId })
        assertEquals(4, page.viewModel.storyCount.value)
    }

    @Test
    fun paidStoryAsksForCoinsAndPlaysNothing() {
        val page = openChannelActivity(signedInMain()) {
            ChannelActivity.openChannelDetailFromHome(it, "mystery-works", isSeries = true)
        }.shown<ChannelDetailForSeriesFragment>()
        assertTrue(AppStart.idleUntil { page.viewModel.storySeries != null })

        // episode 4 is sold for coins and hanako has not bought it: the coin dialog opens
        tapPlay(page, "第4話 真相")
        assertTrue(AppStart.idleUntil { page.childFragmentManager.fragments.any { it is CoinConsumptionDialog } })
        assertEquals(null, AppStart.app.audioService.currentChannel)
    }

    /** Taps the play button of the story's row, as a user does; the button runs its action when its press animation ends. */
    private fun tapPlay(page: ChannelDetailForSeriesFragment, storyName: String) {
        Thread.sleep(800) // ClickGuard drops taps within 700 ms of the last one
        val list = page.requireView().findViewById<RecyclerView>(R.id.rv_data)!!
        var row: View? = null
        // the rows come after the series: look again until the story's row is there
        assertTrue(AppStart.idleUntil {
            row = (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
                list.scrollToPosition(position)
                AppStart.idleUntil(200) { false }
                list.findViewHolderForAdapterPosition(position)?.itemView
                    ?.takeIf { it.findViewById<TextView>(R.id.txt_story_name)?.text?.toString() == storyName }
            }
            row != null
        })
        row!!.findViewById<View>(R.id.btn_play)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }
}

