package jp.jaldavel.app.player.ui.channel.storydetail

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.test.platform.app.InstrumentationRegistry
import jp.jaldavel.app.player.AppStart
import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.api.RequestApiInterface
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.openChannelActivity
import jp.jaldavel.app.player.ui.channel.shown
import jp.jaldavel.app.player.ui.channel.shownAlertMessage
import jp.jaldavel.app.player.ui.channel.signedInMain
import jp.jaldavel.app.player.ui.channel.openStoryDetail
import jp.jaldavel.app.player.ui.main.search.koinGet
import jp.jaldavel.app.player.ui.main.search.waitUntil
import jp.jaldavel.app.player.utils.detectLinkOpenTapUrl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** A story's detail, opened as a story link (channel and story ids) opens it. */
@RunWith(RobolectricTestRunner::class)
class StoryDetailFragmentTest {
    @get:Rule val api = ApiServerRule()

    @Test
    fun storyDetailLoadsStoryDescriptionAndComments() {
        val vm = openStoryDetail("yamada-radio", "s101").viewModel

        assertEquals("#1 今週の経済ニュース", vm.storyDetail.value?.name)
        assertEquals("yamada-radio", vm.storyChannel.get()?.viewId)
        assertEquals("金利と為替のはなし", vm.storyDetail.value?.description)
        assertTrue(vm.commentsOfStoryLiveData.value!!.first.any { it.id == 5003 })
    }

    @Test
    fun clipThenUnclipLeaveTheApiAsTheButtonShows() {
        val clip = openStoryDetail("yamada-radio", "s101").requireView().findViewById<View>(R.id.btn_clip)!!
        for (clipped in listOf(true, false)) {
            Thread.sleep(800) // ClickGuard drops taps within 700 ms of the last one
            clip.performClick()
            // the button flips when its animation ends; the request follows, with the new state
            waitUntil { runBlocking { koinGet<RequestApiInterface>().getStory("s101").await() }.isClipped == clipped }
            assertEquals(clipped, clip.isSelected)
        }
    }

    /** A finger's down and up at the centre of [view] as the screen shows it (scrolled into sight first). */
    private fun touch(page: StoryDetailFragment, view: View) {
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        AppStart.idleUntil(300) { false }
        AppStart.touch(page.requireActivity(), view)
        AppStart.idleUntil(300) { false }
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun taroLikesAndUnlikesAFreeStoryWithATouchOnTheHeart() {
        val page = openChannelActivity(signedInMain("taro@example.com", "taro-pass22")) {
            ChannelActivity.openStoryDetail(it, channelViewId = "yamada-radio", storyViewId = "s102")
        }.shown<StoryDetailFragment>()
        check(AppStart.idleUntil { page.viewModel.storyChannel.get()?.story?.viewId == "s102" })
        val heart = page.requireView().findViewById<View>(R.id.btn_like)!!
        for (liked in listOf(true, false)) {
            touch(page, heart)
            waitUntil { runBlocking { koinGet<RequestApiInterface>().getStory("s102").await() }.isLike == liked }
        }
    }

    /**
     * A user moving with keys (the window not in touch mode) opens s102: the page opens at its top, where its play
     * button is, and a touch at that button's centre plays s102. (The first control that appeared took the focus and
     * the page scrolled down to it.)
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun storyPageOpensAtItsTopAndItsPlayPlaysTheStory() {
        val main = signedInMain("taro@example.com", "taro-pass22")
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val page = openChannelActivity(main) {
            ChannelActivity.openStoryDetail(it, channelViewId = "yamada-radio", storyViewId = "s102")
        }.shown<StoryDetailFragment>()
        check(AppStart.idleUntil { page.viewModel.storyChannel.get()?.story?.viewId == "s102" && page.viewModel.commentsOfStoryLiveData.value != null })
        AppStart.idleUntil(1000) { false }
        assertEquals(0, page.requireView().findViewById<View>(R.id.scroll_view)!!.scrollY)

        AppStart.touch(page.requireActivity(), page.requireView().findViewById(R.id.btn_play)!!)
        // the press animation (100 ms), then the service starts the story 150 ms later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals("s102", AppStart.app.audioService.currentStory?.viewId)
    }

    /** A tapped link to the story shown opens no second detail screen of it. */
    @Test
    fun linkToTheShownStoryStaysOnIt() {
        val page = openStoryDetail("yamada-radio", "s101")
        val screens = page.parentFragmentManager.backStackEntryCount
        "https://audio-app.example/channel/yamada-radio/s101".detectLinkOpenTapUrl(page)
        AppStart.idleUntil(500) { false }
        assertEquals(screens, page.parentFragmentManager.backStackEntryCount)
        assertTrue(page.isResumed)
    }

    @Test
    fun linkWithoutAStoryIdShowsTheErrorAndGoesBack() {
        val activity = openChannelActivity(signedInMain()) {
            ChannelActivity.openStoryDetail(it, channelViewId = "yamada-radio", storyViewId = "")
        }
        val page = activity.shown<StoryDetailFragment>()
        assertEquals(page.getString(R.string.error_connect_server), shownAlertMessage())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // back from the channel's first screen closes it, back to the screen that opened it
        assertTrue(AppStart.idleUntil { activity.isFinishing })
        assertNull(page.viewModel.storyDetail.value)
    }
}

