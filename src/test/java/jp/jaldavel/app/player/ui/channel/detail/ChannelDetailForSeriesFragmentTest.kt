package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.player.AppStart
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
}
