package jp.jaldavel.app.player.ui.live

import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.AppStart
import jp.jaldavel.app.player.service.PlayerFlow
import jp.jaldavel.app.player.ui.live.LiveFlow.shown
import jp.jaldavel.app.player.ui.live.listening.LiveListeningFragment
import com.google.gson.JsonObject
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmFileMessage
import io.agora.rtm.RtmImageMessage
import io.agora.rtm.RtmMediaOperationProgress
import io.agora.rtm.RtmMessage
import jp.jaldavel.app.player.ui.live.dialog.SendLetterDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** J33: a shared link to a live on air joins the room through LiveModel and the Agora stand-ins; exit leaves it; a letter goes to the live. */
@RunWith(RobolectricTestRunner::class)
class LiveListeningFragmentTest {
    @get:Rule val api = ApiServerRule()

    @Test
    fun joinsALiveOnAirAndLeavesIt() {
        val live = LiveFlow.openLiveFromLink(7001)
        val listening = checkNotNull(live.shown<LiveListeningFragment>())
        val liveModel = AppStart.app.audioService.liveModel

        val joined = PlayerFlow.idleUntil { liveModel.live?.id == 7001 && liveModel.joinTime != null }
        assertTrue(joined)
        assertEquals("朝の生放送", listening.binding.txtTitle.text.toString())
        assertTrue(PlayerFlow.idleUntil { listening.viewModel.totalListenerCount.value != null })

        listening.binding.toolbar.btnRight.performClick()
        assertNull(liveModel.live)
        assertTrue(live.isFinishing)
    }

    /** The letter button opens SendLetterDialog: a blank letter can't be sent; a letter goes to the live (sendLetter), the host is told, and the sheet closes with a toast. */
    @Test
    fun sendsALetterToTheLive() {
        val listening = checkNotNull(LiveFlow.openLiveFromLink(7001).shown<LiveListeningFragment>())
        assertTrue(PlayerFlow.idleUntil { AppStart.app.audioService.liveModel.joinTime != null })
        listening.binding.ivLetter.performClick()
        var sheet: SendLetterDialog? = null
        assertTrue(PlayerFlow.idleUntil { sheet = listening.childFragmentManager.fragments.filterIsInstance<SendLetterDialog>().firstOrNull { it.isResumed }; sheet != null })
        val letter = sheet!!.binding
        // the host, who is told of each letter (an RTM peer message)
        val toHost = mutableListOf<String>()
        RtmClient.createInstance(AppStart.app, "host-app", object : RtmClientListener {
            override fun onConnectionStateChanged(state: Int, reason: Int) {}
            override fun onMessageReceived(message: RtmMessage, peerId: String) { toHost += message.text }
            override fun onImageMessageReceivedFromPeer(message: RtmImageMessage, peerId: String) {}
            override fun onFileMessageReceivedFromPeer(message: RtmFileMessage, peerId: String) {}
            override fun onMediaUploadingProgress(progress: RtmMediaOperationProgress, requestId: Long) {}
            override fun onMediaDownloadingProgress(progress: RtmMediaOperationProgress, requestId: Long) {}
            override fun onTokenExpired() {}
            override fun onPeersOnlineStatusChanged(peersStatus: MutableMap<String, Int>) {}
        }).login("", AppStart.app.audioService.liveModel.live!!.host.authorUserId.toString(), null)

        letter.edtLetter.setText("おはよう")
        assertTrue(letter.btnSend.isEnabled)
        letter.edtLetter.setText("   ")
        assertFalse(letter.btnSend.isEnabled)
        letter.edtLetter.setText("おはようございます！")
        letter.btnSend.performClick()
        assertTrue(PlayerFlow.idleUntil { ShadowToast.getTextOfLatestToast() == "Your letter has been sent." })
        assertFalse(sheet!!.isAdded)
        assertEquals(listOf("おはようございます！"), lettersTo(7001).map { it["text"].asString })
        assertTrue(PlayerFlow.idleUntil { toHost == listOf("letter") })
    }

    /** The letters the API stand-in keeps for a live. */
    @Suppress("UNCHECKED_CAST")
    private fun lettersTo(liveId: Int): List<JsonObject> {
        fun Any.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
        val store = api.server.field("store")
        val live = store.javaClass.getDeclaredMethod("live", Int::class.java).apply { isAccessible = true }.invoke(store, liveId)
        return live.field("letters") as List<JsonObject>
    }
}
