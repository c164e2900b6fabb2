package jp.jaldavel.app.player.ui.live

import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.AppStart
import jp.jaldavel.app.player.ui.live.LiveFlow.shown
import jp.jaldavel.app.player.ui.live.listening.LiveListeningFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J33: a shared link to a live on air joins the room through LiveModel and the Agora stand-ins; exit leaves it. */
@RunWith(RobolectricTestRunner::class)
class LiveListeningFragmentTest {
    @get:Rule val api = ApiServerRule()

    @Test
    fun joinsALiveOnAirAndLeavesIt() {
        val live = LiveFlow.openLiveFromLink(7001)
        val listening = checkNotNull(live.shown<LiveListeningFragment>())
        val liveModel = AppStart.app.audioService.liveModel

        assertTrue(AppStart.idleUntil { liveModel.live?.id == 7001 && liveModel.joinTime != null })
        assertEquals("朝の生放送", listening.binding.txtTitle.text.toString())
        assertTrue(AppStart.idleUntil { listening.viewModel.totalListenerCount.value != null })

        listening.binding.toolbar.btnRight.performClick()
        assertNull(liveModel.live)
        assertTrue(live.isFinishing)
    }
}
