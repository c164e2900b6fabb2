/*
 * Robolectric tests of the personality-channel screen, opened from a signed-in main screen through
 * ChannelActivity.openChannelDetail. Each waits on the ChannelDetailFragment's view model, then
 * checks the header and stories, the see-more toggle, or the alert for an unknown channel. The
 * first case also visits a story's page and comes back, then sends an unfollow broadcast. It
 * checks that the same fragment instance still reacts.
 */
package jp.jaldavel.app.player.ui.channel.detail

import android.view.View
import android.widget.TextView
import jp.jaldavel.app.player.AppStart
import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.broadcast.StoryBroadCastReceiver
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.openChannelActivity
import jp.jaldavel.app.player.ui.channel.shown
import jp.jaldavel.app.player.ui.channel.shownAlertMessage
import jp.jaldavel.app.player.ui.channel.signedInMain
import jp.jaldavel.app.player.ui.channel.storydetail.StoryDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A personality channel opened from the main screen as a channel card opens it. */
@RunWith(RobolectricTestRunner::class)
class ChannelDetailFragmentTest {
    @get:Rule val api = ApiServerRule()

    @Test
    fun personalityChannelShowsItsHeaderAndStories() {
        val channelActivity = openChannelActivity(signedInMain()) {
            ChannelActivity.openChannelDetail(it, channelId = "yamada-radio")
        }
        val page = channelActivity.shown<ChannelDetailFragment>()
        // The completed flag is what the header and story checks below rely on.
        assertTrue(AppStart.idleUntil { page.viewModel.loadingDataCompletedLiveData.value == true })

        assertEquals("山田の朝ラジオ", page.requireView().findViewById<TextView>(R.id.tv_channel_name)!!.text.toString())
        // Stories come newest first: s103 before s102 before s101.
        assertEquals(listOf("s103", "s102", "s101"), page.viewModel.storiesLatest?.map { it.viewId })

        // Back from the story page, the screen still follows an unfollow broadcast
        channelActivity.openStoryDetail(channelId = "yamada-radio", storyId = "s101")
        channelActivity.shown<StoryDetailFragment>()
        channelActivity.onBackPressed()
        // Back must return the very same fragment instance, so the broadcast below reaches the
        // view model already checked.
        assertEquals(page, channelActivity.shown<ChannelDetailFragment>())
        // The channel has to start as followed, or the unfollow below would prove nothing.
        assertTrue(page.viewModel.channelDetail.get()!!.isFollowing)
        StoryBroadCastReceiver.sendAction(channelActivity, StoryBroadCastReceiver.ACTION_UN_FOLLOWED, "yamada-radio")
        assertTrue(AppStart.idleUntil { page.viewModel.channelDetail.get()?.isFollowing == false })
    }

    @Test
    fun shortDescriptionClosesAgainFromSeeMore() {
        val page = openChannelActivity(signedInMain()) {
            ChannelActivity.openChannelDetail(it, channelId = "yamada-radio")
        }.shown<ChannelDetailFragment>()
        // Also waits for see-more to become visible, since tapping it earlier would do nothing.
        assertTrue(AppStart.idleUntil { page.viewModel.loadingDataCompletedLiveData.value == true && page.viewModel.visibleShowMore.get() == true })

        // the description fits in two lines; see-more shows for the personality profile: open it, then close it
        val seeMore = page.requireView().findViewById<View>(R.id.view_see_more)!!
        // Each tap comes 800 ms after the last, past ClickGuard's 700 ms window, and is given 300
        // ms to apply. The first tap opens the profile and the second closes it.
        repeat(2) { Thread.sleep(800); seeMore.performClick(); AppStart.idleUntil(300) { false } }
        // After open and close, the short description shows again.
        assertEquals("毎朝10分のニュース解説", page.viewModel.textDescription.get())
    }

    @Test
    fun unknownChannelShowsTheConnectionError() {
        val channelActivity = openChannelActivity(signedInMain()) {
            ChannelActivity.openChannelDetail(it, channelId = "no-such-channel")
        }
        // the activity's fetch fails: the personality screen opens with the id and its own fetch fails too
        val page = channelActivity.shown<ChannelDetailFragment>()
        // shownAlertMessage waits for the latest AppCompat alert; its message must be the
        // server-connection error string.
        assertEquals(page.getString(R.string.error_connect_server), shownAlertMessage())
        // The failed fetch leaves the channel LiveData unset.
        assertEquals(null, page.viewModel.channelDetailLiveData.value)
    }
}

