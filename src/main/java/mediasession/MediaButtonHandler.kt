/*
 * Turns headset-hook presses into transport commands by counting presses that arrive within 500 ms
 * of each other. Each press replaces the pending Runnable on a main-looper Handler with one
 * carrying the new count, so only the last press of a burst acts, and that press then resets the
 * counter.
 */
package mediasession

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaControllerCompat
import android.view.KeyEvent
import com.google.android.exoplayer2.ControlDispatcher
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector

class MediaButtonHandler(val transportControls: MediaControllerCompat.TransportControls) : MediaSessionConnector.MediaButtonEventHandler {

    override fun onMediaButtonEvent(player: Player, controlDispatcher: ControlDispatcher, mediaButtonEvent: Intent): Boolean {
        val extra = mediaButtonEvent.getParcelableExtra<KeyEvent?>(Intent.EXTRA_KEY_EVENT)
        // A missing key event also counts as a press, and only ACTION_DOWN of the hook counts, so
        // the matching ACTION_UP returns false and is left to the connector.
        if (extra == null 
            || (extra.keyCode == KeyEvent.KEYCODE_HEADSETHOOK && extra.action == KeyEvent.ACTION_DOWN)) {
            // Deal with any accumulated clicks.
            val currentClickCount = clickCount + 1
            System.currentTimeMillis()
            val runnable = Runnable {
                // One click toggles play/pause, two skip to the next item, three or more go back.
                when (currentClickCount) {
                    1 -> if (player.playWhenReady) transportControls.pause() else transportControls.play()
                    2 -> transportControls.skipToNext()
                    else -> transportControls.skipToPrevious()
                }
                clickCount = INITIAL_CLICK_COUNT
                pendingClick = null
            }
            if (pendingClick != null) {
                handler.removeCallbacks(pendingClick!!)
            }
            // Example: three presses 200 ms apart give counts 1, 2 and 3; the first two runnables
            // are removed, and the third runs 500 ms after the last press and calls
            // skipToPrevious.
            handler.postDelayed(runnable, 500)
            pendingClick = runnable
            clickCount = currentClickCount
            return true
        }

        return false
    }

    private val handler = Handler(Looper.getMainLooper())
    var clickCount = INITIAL_CLICK_COUNT
    var pendingClick: Runnable? = null

    companion object {
        private const val INITIAL_CLICK_COUNT = 0
    }
}
