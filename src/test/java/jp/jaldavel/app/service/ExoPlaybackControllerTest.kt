/*
 * Runs ExoPlaybackController against the API rule's server, with a listener added at construction
 * that records every playback state and error. One test sets an HLS playlist and 1.5x speed, waits
 * for buffering, then checks that stop resets the state, the player and the position. The other
 * points at a missing playlist and expects one ApiError with status 404.
 */
package jp.jaldavel.app.service

import android.app.Application
import android.net.Uri
import android.os.Looper
import jp.jaldavel.app.player.ApiServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The player the audio service drives, on a chapter's HLS voice from the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExoPlaybackControllerTest {
    @get:Rule val api = ApiServerRule()

    private val states = mutableListOf<PlaybackState>()
    private val errors = mutableListOf<PlaybackError>()
    private val controller = ExoPlaybackController(RuntimeEnvironment.getApplication(), "test").apply {
        addListener(object : PlaybackController.Listener {
            override fun onPlayerStateChanged(playerState: Boolean, playbackState: PlaybackState) {
                states += playbackState
            }

            override fun onPlaybackError(error: PlaybackError) {
                errors += error
            }
        })
    }

    /**
     * Steps the main looper 200 ms at a time and sleeps 20 ms so loading threads can post back,
     * giving up after 10 s of wall time. It never fails by itself; callers assert afterwards, so a
     * timeout shows up as a failed assertion.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }

    @Test
    fun playsAChapterAndStops() {
        controller.setSource(Uri.parse(api.server.baseUrl() + "media/voice/1011/8/audio.m3u8"))
        controller.setSpeed(PlaybackSpeed.X1_5)
        idleUntil { PlaybackState.BUFFERING in states }
        assertTrue(PlaybackState.BUFFERING in states)
        assertEquals(PlaybackSpeed.X1_5, controller.getSpeed())

        controller.stop()
        assertEquals(PlaybackState.IDLE, controller.getState())
        assertNull(controller.getPlayer())
        assertEquals(0L, controller.getPosition())
    }

    @Test
    fun aMissingVoiceIsAClientError() {
        controller.setSource(Uri.parse(api.server.baseUrl() + "media/voice/missing.m3u8"))
        idleUntil { errors.isNotEmpty() }
        // single() fails if more than one error was reported, and the cast fails for any other
        // PlaybackError type.
        val error = errors.single() as PlaybackError.ApiError
        assertEquals(404, error.statusCode)
        assertTrue(error.isClientError())
    }
}
