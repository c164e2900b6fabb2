package jp.jaldavel.app.player.ui.live

import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.AppStart
import jp.jaldavel.app.player.service.PlayerFlow
import jp.jaldavel.app.player.ui.live.LiveFlow.shown
import jp.jaldavel.app.player.ui.live.listening.LiveListeningFragment
import android.Manifest
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmFileMessage
import io.agora.rtm.RtmImageMessage
import io.agora.rtm.RtmMediaOperationProgress
import io.agora.rtm.RtmMessage
import io.agora.rtm.SendMessageOptions
import jp.jaldavel.app.player.ui.live.dialog.InvitationDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J33: a shared link to a live on air joins the room through LiveModel and the Agora stand-ins; exit leaves it. */
@RunWith(RobolectricTestRunner::class)
class LiveListeningFragmentTest {
    @get:Rule val api = ApiServerRule()

    @Test
    fun joinsALiveOnAirAndLeavesIt() {
        val live = LiveFlow.openLiveFromLink(7001)
        val listening = checkNotNull(live.shown<LiveListeningFragment>())
        val liveModel = AppStart.app.audioService.liveModel

        assertTrue("live ${liveModel.live?.id} joined ${liveModel.joinTime} user ${AppStart.app.userPreference.userData?.id} " +
            "manager ${liveModel.liveManager} errors ${LiveFlow.errors} finishing ${live.isFinishing} " +
            "dialog ${org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()?.let { org.robolectric.Shadows.shadowOf(it).message }} " +
            "toast ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()} toolbar ${listening.binding.toolbar.title.text} " +
            "count ${listening.viewModel.totalListenerCount.value} liveVm ${listening.viewModel.live.value?.id}",
            PlayerFlow.idleUntil { liveModel.live?.id == 7001 && liveModel.joinTime != null })
        assertEquals("朝の生放送", listening.binding.txtTitle.text.toString())
        assertTrue(PlayerFlow.idleUntil { listening.viewModel.totalListenerCount.value != null })

        listening.binding.toolbar.btnRight.performClick()
        assertNull(liveModel.live)
        assertTrue(live.isFinishing)
    }

    /** The host's invitation (an RTM peer message) offers the stage; accepting makes the listener a guest (joinGuest). */
    @Test
    fun theHostsInvitationMakesTheListenerAGuest() {
        shadowOf(AppStart.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val live = LiveFlow.openLiveFromLink(7001)
        val listening = checkNotNull(live.shown<LiveListeningFragment>())
        val liveModel = AppStart.app.audioService.liveModel
        assertTrue(PlayerFlow.idleUntil { liveModel.joinTime != null })

        val host = RtmClient.createInstance(AppStart.app, "host-app", hostListener)
        host.login("", liveModel.live!!.host.authorUserId.toString(), null)
        host.sendMessageToPeer(AppStart.app.userPreference.userData!!.id.toString(),
            host.createMessage().apply { text = "invite" }, SendMessageOptions(), null)
        var dialog: InvitationDialog? = null
        assertTrue(PlayerFlow.idleUntil {
            dialog = listening.childFragmentManager.fragments.filterIsInstance<InvitationDialog>().firstOrNull()
            dialog != null
        })
        dialog!!.binding.btnComplete.performClick()
        assertTrue(PlayerFlow.idleUntil { listening.viewModel.isGuest.value == true })
        host.logout(null)
        assertFalse(live.isFinishing)
    }

    private val hostListener = object : RtmClientListener {
        override fun onConnectionStateChanged(state: Int, reason: Int) {}
        override fun onMessageReceived(message: RtmMessage, peerId: String) {}
        override fun onImageMessageReceivedFromPeer(message: RtmImageMessage, peerId: String) {}
        override fun onFileMessageReceivedFromPeer(message: RtmFileMessage, peerId: String) {}
        override fun onMediaUploadingProgress(progress: RtmMediaOperationProgress, requestId: Long) {}
        override fun onMediaDownloadingProgress(progress: RtmMediaOperationProgress, requestId: Long) {}
        override fun onTokenExpired() {}
        override fun onPeersOnlineStatusChanged(peersStatus: MutableMap<String, Int>) {}
    }
}
