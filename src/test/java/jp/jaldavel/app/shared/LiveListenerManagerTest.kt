/*
 * Joins LiveListenerManager to a live room with a bearer token from the API rule's server. The
 * handler records join, end and error callbacks as strings in events, and awaitEvent pumps the
 * main looper until the first one arrives. One test covers a good token, then a rejected one. The
 * other has a host RtcEngine join the room first and then leave. The shared manager is destroyed
 * after every test.
 */
package jp.jaldavel.app.shared

import android.app.Application
import android.os.Looper
import com.google.gson.JsonParser
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import jp.jaldavel.app.player.ApiServerRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

/** A listener joins a live room with tokens from the token service at the API setting. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveListenerManagerTest {
    @get:Rule val api = ApiServerRule()

    private val events = mutableListOf<String>()

    /**
     * Only onError, onLiveEnd and onJoinLive record anything. The other callbacks are empty, so
     * they never show up in the assertions.
     */
    private val handler = object : ILiveListenerEventHandler() {
        override fun onConnectionStateChanged(state: Int, reason: Int) {}
        override fun onAudioVolumeIndication(uid: Int, volume: Boolean) {}
        override fun onNetworkQuality(uid: Int, quality: LiveNetworkQuality) {}
        override fun onMute(uid: Int, isMute: Boolean) {}
        override fun onError(error: String) { events += "error" }
        override fun onChannelMessageReceived(account: String, uid: String) {}
        override fun onGuestJoined(uid: Int) {}
        override fun onGuestLeft(uid: Int) {}
        override fun onLiveEnd() { events += "end" }
        override fun onJoinLive(message: String?) { events += "join:$message" }
    }

    @After fun tearDown() = LiveListenerManager.destroy()

    /**
     * Posts an empty JSON object to the sign-up endpoint and returns its idToken field. A 4xx or
     * 5xx answer makes inputStream throw, which fails the test here.
     */
    private fun anonymousToken(): String {
        val c = URL(api.server.baseUrl() + "identity/v1/accounts:signUp").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write("{}".toByteArray()) }
        val body = c.inputStream.bufferedReader().readText()
        return JsonParser.parseString(body).asJsonObject["idToken"].asString
    }

    /**
     * Stops at the first event or after 10 s, and never waits for more events.
     */
    private fun awaitEvent() {
        val end = System.currentTimeMillis() + 10_000
        while (events.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun joinsTheRoomAndReportsAFailedTokenFetch() {
        val manager = LiveListenerManager.getOrCreateInstance(RuntimeEnvironment.getApplication())
        // The join event's message is the room id 7001, as the assertion shows.
        manager.joinLive(11, "7001", 1, 0, "Bearer " + anonymousToken(), handler)
        awaitEvent()
        assertEquals(listOf("join:7001"), events)
        manager.leaveLive()

        // an unknown sign-in: the token service answers 401, the handler gets the error, no join
        events.clear()
        LiveListenerManager.getOrCreateInstance(RuntimeEnvironment.getApplication())
            .joinLive(12, "7001", 1, 0, "Bearer not-a-token", handler)
        awaitEvent()
        assertEquals(listOf("error"), events)
    }

    @Test
    fun theHostGoingOfflineEndsTheLive() {
        // the host (user 1) is on air in room 7001 before the listener joins
        val host = RtcEngine.create(RuntimeEnvironment.getApplication(), "host", object : IRtcEngineEventHandler() {})
        // The fourth argument, 1, matches the 1 passed third to joinLive below.
        host.joinChannel("", "7001", "", 1)
        val manager = LiveListenerManager.getOrCreateInstance(RuntimeEnvironment.getApplication())
        manager.joinLive(11, "7001", 1, 0, "Bearer " + anonymousToken(), handler)
        awaitEvent()
        assertEquals(listOf("join:7001"), events)

        events.clear()
        // Only the host's leaving happens after the clear, so the end event must come from it.
        host.leaveChannel()
        awaitEvent()
        assertEquals(listOf("end"), events)
    }
}
