package jp.jaldavel.app.player.ui.live

import android.Manifest
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmFileMessage
import io.agora.rtm.RtmImageMessage
import io.agora.rtm.RtmMediaOperationProgress
import io.agora.rtm.RtmMessage
import io.agora.rtm.SendMessageOptions
import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.AppStart
import jp.jaldavel.app.player.service.PlayerFlow
import jp.jaldavel.app.player.ui.live.LiveFlow.shown
import jp.jaldavel.app.player.ui.live.dialog.InvitationDialog
import jp.jaldavel.app.player.ui.live.dialog.LiveConfirmDialog
import jp.jaldavel.app.player.ui.live.listening.LiveListeningFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J33 guest: the host invites a listener (an RTM peer message through the Agora stand-ins); the
 * listening screen, the foreground live handler, shows the invitation, whose accept joins the
 * stage (joinGuest, broadcaster role); the return-to-listener confirmation leaves it.
 */
@RunWith(RobolectricTestRunner::class)
class LiveGuestInvitationTest {
    @get:Rule val api = ApiServerRule()

    @Test
    fun theHostsInvitationMakesTheListenerAGuestUntilReturning() {
        shadowOf(AppStart.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val live = LiveFlow.openLiveFromLink(7001)
        val listening = checkNotNull(live.shown<LiveListeningFragment>())
        val liveModel = AppStart.app.audioService.liveModel
        assertTrue(PlayerFlow.idleUntil { liveModel.joinTime != null })
        val me = AppStart.app.userPreference.userData!!.id

        val host = RtmClient.createInstance(AppStart.app, "host-app", hostListener)
        host.login("", liveModel.live!!.host.authorUserId.toString(), null)
        host.sendMessageToPeer(me.toString(), host.createMessage().apply { text = "invite" }, SendMessageOptions(), null)
        val invitation = listening.dialog<InvitationDialog>()
        checkNotNull(invitation) { "no invitation: handlers ${liveModel.handlerList.map { it.javaClass.name }} errors ${LiveFlow.errors}" }
        invitation.binding.btnComplete.performClick()
        assertTrue("errors ${LiveFlow.errors}", PlayerFlow.idleUntil { listening.viewModel.isGuest.value == true })
        // joinGuest put the listener on the live's guest list, which the app reloads on joining
        assertTrue(PlayerFlow.idleUntil { liveModel.live?.guests.orEmpty().any { it.userId == me } })

        listening.binding.btnReturnListener.performClick()
        checkNotNull(listening.dialog<LiveConfirmDialog>()).binding.btnComplete.performClick()
        assertTrue(PlayerFlow.idleUntil { listening.viewModel.isGuest.value == false })
        assertFalse(live.isFinishing)
        host.logout(null)
    }

    private inline fun <reified D : androidx.fragment.app.DialogFragment> LiveListeningFragment.dialog(): D? {
        var shown: D? = null
        PlayerFlow.idleUntil { shown = childFragmentManager.fragments.filterIsInstance<D>().firstOrNull { it.isResumed }; shown != null }
        return shown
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
