package jp.jaldavel.app.player.ui.player

import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.AppStart
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.service.PlayerFlow
import jp.jaldavel.app.player.ui.player.adapter.ChapterAdapter
import jp.jaldavel.app.player.ui.player.adapter.ChapterItemView
import jp.jaldavel.app.player.ui.main.MainActivity
import jp.jaldavel.app.player.ui.main.player.AudioControlView
import android.view.View
import android.widget.FrameLayout
import jp.jaldavel.app.player.data.api.RequestApiInterface
import jp.jaldavel.app.player.ui.main.search.koinGet
import jp.jaldavel.app.player.ui.playingStoryPanel.PlayingStoryPanelFragment
import jp.jaldavel.app.player.ui.playingStoryPanel.PlayingStoryPanelViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The mini player shows the story played from home; a tap opens the player sheet with its chapters and comments, whose chapter tap plays on into the next chapter and whose next plays the next story. */
@RunWith(RobolectricTestRunner::class)
class PlayerBottomSheetFragmentTest {
    @get:Rule val api = ApiServerRule()

    /** The mini player tapped: the player sheet it opens, once resumed. */
    private fun openSheet(main: MainActivity, mini: AudioControlView): PlayerBottomSheetFragment {
        mini.binding.viewParent.performClick()
        var sheet: PlayerBottomSheetFragment? = null
        assertTrue(PlayerFlow.idleUntil {
            sheet = main.supportFragmentManager.fragments.filterIsInstance<PlayerBottomSheetFragment>().firstOrNull { it.isResumed }
            sheet != null
        })
        return sheet!!
    }

    @Test
    fun miniPlayerOpensThePlayerSheetOfThePlayingStory() {
        PlayerFlow.decodeMp3()
        val main = PlayerFlow.signedInMain()
        val mini = main.findViewById<AudioControlView>(R.id.view_mini_player)!!
        val service = AppStart.app.audioService
        // hanako heard the opening and 3 s of 本編 (her play log): the story goes on at 本編
        PlayerFlow.tapPlayOnHome(main, "#1 今週の経済ニュース")
        assertTrue("state ${service.playbackState.value}", PlayerFlow.idleUntil { service.isPlaying() })
        // the card's button, now a pause button: the paused story is kept and the mini player shows it
        PlayerFlow.tapPauseOnHome(main)
        assertTrue(PlayerFlow.idleUntil { mini.visibility == View.VISIBLE && !service.isPlaying() })
        assertEquals("本編", mini.binding.txtChapterName.text.toString())
        assertEquals("山田の朝ラジオ", mini.binding.txtChannelName.text.toString())

        val sheet = openSheet(main, mini)
        val binding = sheet.binding
        assertEquals("#1 今週の経済ニュース", binding.tvStoryName.text.toString())
        assertEquals(2, binding.rvChapter.adapter?.itemCount)
        // its rows number the chapters and mark the current one (本編): only that row shows its times
        // (rows made and bound as the list does: the sheet lays the list out 0 high on the test's 320x470 screen)
        val chapters = binding.rvChapter.adapter as ChapterAdapter
        val rows = (0..1).map { i -> (chapters.createViewHolder(binding.rvChapter, chapters.getItemViewType(i)).also { chapters.bindViewHolder(it, i) }.itemView as ChapterItemView).bindingItemView }
        assertEquals(listOf("1. オープニング", "2. 本編"), rows.map { it.tvChapterName.text.toString() })
        assertEquals(listOf(View.GONE, View.VISIBLE), rows.map { it.tvRemainTime.visibility })
        // the story's comments from the API (5001..5003, one of them a reply)
        assertTrue(PlayerFlow.idleUntil { (binding.rvComment.adapter?.itemCount ?: 0) >= 2 })

        // the opening chapter's row tapped (the sheet's onChapterClick: its index to the list's adapter):
        // the mini player names it; at its end 本編 follows by itself
        (binding.rvChapter.adapter as ChapterAdapter).playChapter(0)
        assertTrue(PlayerFlow.idleUntil { service.currentItem?.name == "オープニング" && service.isPlaying() })
        assertEquals("オープニング", mini.binding.txtChapterName.text.toString())
        assertTrue(PlayerFlow.idleUntil(30_000) { service.currentItem?.name == "本編" && service.isPlaying() })
        assertEquals("本編", mini.binding.txtChapterName.text.toString())

        // the sheet's next plays the next story of the home list (#2, then 起業の失敗談)
        PlayerFlow.tapPlayOnHome(main, "#2 朝活のすすめ")
        assertTrue(PlayerFlow.idleUntil { service.currentStory?.viewId == "s102" && service.isPlaying() })
        binding.btnPlayNext.performClick()
        assertTrue(PlayerFlow.idleUntil { service.currentStory?.viewId == "s201" && service.isPlaying() })
    }

    /** A recommended story clipped from the sheet is clipped; the playing story's clip is left as it was. */
    @Test
    fun clipOnARecommendedStoryLeavesThePlayingStorysClip() {
        PlayerFlow.decodeMp3()
        val main = PlayerFlow.signedInMain()
        val mini = main.findViewById<AudioControlView>(R.id.view_mini_player)!!
        val service = AppStart.app.audioService
        PlayerFlow.tapPlayOnHome(main, "#1 今週の経済ニュース")
        assertTrue("state ${service.playbackState.value}", PlayerFlow.idleUntil { service.isPlaying() })
        PlayerFlow.tapPauseOnHome(main)
        assertTrue(PlayerFlow.idleUntil { mini.visibility == View.VISIBLE && !service.isPlaying() })
        val sheet = openSheet(main, mini)
        val recommend = sheet.storyRecommendAdapter
        assertTrue(PlayerFlow.idleUntil { recommend.itemCount > 0 })
        val playing = { sheet.viewModel.currentChannel.get()!!.story!! }
        assertEquals("s101", playing().viewId)
        assertEquals(false, playing().isClipped)

        // the first card's clip button, on a row made and bound as the list does (in a plain parent:
        // the test's list has no layout manager to give it layout params)
        val card = recommend.createViewHolder(FrameLayout(main), recommend.getItemViewType(0)).also { recommend.bindViewHolder(it, 0) }
        val cardStory = recommend.getData()[0]!!.story!!
        assertEquals(false, cardStory.isClipped)
        card.itemView.findViewById<View>(R.id.btn_clip)!!.performClick()
        val clipped = { runBlocking { koinGet<RequestApiInterface>().getClippedStories(pageSize = 50).await() }.channels.map { it.story?.viewId } }
        assertTrue(PlayerFlow.idleUntil { cardStory.viewId in clipped() })
        assertEquals(true, cardStory.isClipped)
        assertEquals(false, playing().isClipped)
    }

    /** The playing-story panel follows the player's speed while it is open; once closed, its view model follows it no longer. */
    @Test
    fun aClosedPlayingStoryPanelNoLongerFollowsTheSpeed() {
        val main = PlayerFlow.signedInMain()
        val service = AppStart.app.audioService
        val panel = PlayingStoryPanelFragment()
        main.supportFragmentManager.beginTransaction().add(panel, null).commitNow()
        val panelModel = panel.getViewModel<PlayingStoryPanelViewModel>()
        service.incrementPlaySpeed()
        assertEquals(service.playbackSpeed.value, panelModel.viewData.value.playbackSpeed)

        main.supportFragmentManager.beginTransaction().remove(panel).commitNow()
        val speedAtClose = panelModel.viewData.value.playbackSpeed
        service.incrementPlaySpeed()
        assertEquals(speedAtClose, panelModel.viewData.value.playbackSpeed)
    }
}
