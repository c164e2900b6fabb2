package jp.jaldavel.app.player.ui.live

import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.AppStart
import jp.jaldavel.app.player.service.PlayerFlow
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

        val joined = PlayerFlow.idleUntil { liveModel.live?.id == 7001 && liveModel.joinTime != null }
        assertTrue("live ${liveModel.live?.id} joined ${liveModel.joinTime} user ${AppStart.app.userPreference.userData?.id} " +
            "manager ${liveModel.liveManager} errors ${LiveFlow.errors} finishing ${live.isFinishing} " +
            "dialog ${org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()?.let { org.robolectric.Shadows.shadowOf(it).message }} " +
            "toast ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()} toolbar ${listening.binding.toolbar.title.text} " +
            "count ${listening.viewModel.totalListenerCount.value} liveVm ${listening.viewModel.live.value?.id}", joined)
        assertEquals("朝の生放送", listening.binding.txtTitle.text.toString())
        assertTrue(PlayerFlow.idleUntil { listening.viewModel.totalListenerCount.value != null })

        listening.binding.toolbar.btnRight.performClick()
        assertNull(liveModel.live)
        assertTrue(live.isFinishing)
    }
}
