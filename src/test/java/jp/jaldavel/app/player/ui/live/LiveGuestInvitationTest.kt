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

/**
 * J33 guest: the host's invitation while listening. Out of the build (build/outside.txt): the invitation
 * goes only to the first live handler (LiveModelHandler.onInviteGuest), which is the mini player's
 * (AudioControlView.addFirstHandler), and that handler ignores it, so no invitation dialog shows.
 */
@RunWith(RobolectricTestRunner::class)
class LiveGuestInvitationTest {
    @get:Rule val api = ApiServerRule()

    /**
     * The host's invitation (an RTM peer message) should reach MainActivity's handler: its dialog's accept
     * reopens the live as a guest (key_join_guest), whose listening screen joins the stage (joinGuest).
     */
    @Test
    fun theHostsInvitationMakesTheListenerAGuest() {
        shadowOf(AppStart.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val live = LiveFlow.openLiveFromLink(7001)
        checkNotNull(live.shown<LiveListeningFragment>())
        val liveModel = AppStart.app.audioService.liveModel
        assertTrue(PlayerFlow.idleUntil { liveModel.joinTime != null })

        val host = RtmClient.createInstance(AppStart.app, "host-app", hostListener)
        host.login("", liveModel.live!!.host.authorUserId.toString(), null)
        host.sendMessageToPeer(AppStart.app.userPreference.userData!!.id.toString(),
            host.createMessage().apply { text = "invite" }, SendMessageOptions(), null)
        var dialog: InvitationDialog? = null
        val invited = PlayerFlow.idleUntil {
            dialog = LiveFlow.main.supportFragmentManager.fragments.filterIsInstance<InvitationDialog>().firstOrNull()
            dialog != null
        }
        assertTrue("handlers ${liveModel.handlerList.map { it.javaClass.name }} role " +
            "${liveModel.liveManager?.let { m -> m.javaClass.getDeclaredField("role").apply { isAccessible = true }.get(m) }} " +
            "errors ${LiveFlow.errors} main ${LiveFlow.main.lifecycle.currentState} ${LiveFlow.main.supportFragmentManager.fragments}", invited)
        dialog!!.binding.btnComplete.performClick()
        var asGuest = AppStart.nextStarted(LiveFlow.main)
        while (asGuest != null && asGuest.component?.className != LiveActivity::class.java.name) asGuest = AppStart.nextStarted(LiveFlow.main, 3_000)
        checkNotNull(asGuest) { "accepting did not open the live" }
        assertTrue(asGuest.getBooleanExtra("key_join_guest", false))
        val guestLive = org.robolectric.Robolectric.buildActivity(LiveActivity::class.java, asGuest).setup().get()
        val listening = checkNotNull(guestLive.shown<LiveListeningFragment>())
        assertTrue("errors ${LiveFlow.errors}", PlayerFlow.idleUntil { listening.viewModel.isGuest.value == true })
        host.logout(null)
        assertFalse(guestLive.isFinishing)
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
