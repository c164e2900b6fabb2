package jp.jaldavel.app.player.ui.live

import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.AppStart
import jp.jaldavel.app.player.service.PlayerFlow
import jp.jaldavel.app.player.ui.live.LiveFlow.shown
import jp.jaldavel.app.player.ui.live.listening.LiveListeningFragment
import com.google.gson.JsonObject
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

/** A shared link to a live on air joins the room through LiveModel and the Agora stand-ins; exit leaves it; a letter goes to the live. */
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
        val sheet = checkNotNull(LiveFlow.dialogIn<SendLetterDialog>(listening.childFragmentManager))
        val letter = sheet.binding
        // the host, who is told of each letter (an RTM peer message)
        val toHost = mutableListOf<String>()
        LiveFlow.hostClient { toHost += it }

        letter.edtLetter.setText("おはよう")
        assertTrue(letter.btnSend.isEnabled)
        letter.edtLetter.setText("   ")
        assertFalse(letter.btnSend.isEnabled)
        letter.edtLetter.setText("おはようございます！")
        letter.btnSend.performClick()
        assertTrue(PlayerFlow.idleUntil { ShadowToast.getTextOfLatestToast() == "Your letter has been sent." })
        assertFalse(sheet.isAdded)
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
