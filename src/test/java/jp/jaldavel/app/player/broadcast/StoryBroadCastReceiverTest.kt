package jp.jaldavel.app.player.broadcast

import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.AppStart
import jp.jaldavel.app.player.service.PlayerFlow
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An unfollow and a clip made on MainActivity's shared view model (as the player sheet's buttons
 * make them) are broadcast, and the audio service's playing channel and play list follow them.
 */
@RunWith(RobolectricTestRunner::class)
class StoryBroadCastReceiverTest {
    @get:Rule val api = ApiServerRule()

    @Test
    fun followAndClipReachThePlayingListThroughTheBroadcast() {
        val main = PlayerFlow.signedInMain()
        val service = AppStart.app.audioService
        PlayerFlow.tapPlayOnHome(main, "#1 今週の経済ニュース")
        assertTrue(PlayerFlow.idleUntil { service.currentStory?.viewId == "s101" })
        val yamada = { service.getCurrentChannelList().filter { it.viewId == "yamada-radio" } }
        assertTrue(yamada().isNotEmpty() && yamada().all { it.isFollowing })

        main.baseViewModel.unFollowChannel("yamada-radio")
        assertTrue(PlayerFlow.idleUntil { yamada().none { it.isFollowing } })

        main.baseViewModel.clipStory("s101")
        assertTrue(PlayerFlow.idleUntil { service.getCurrentChannelList().first { it.story?.viewId == "s101" }.story!!.isClipped })
    }
}
