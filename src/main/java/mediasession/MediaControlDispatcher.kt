package mediasession

import com.google.android.exoplayer2.ControlDispatcher as g_2
import com.google.android.exoplayer2.PlaybackParameters as l0_2
import com.google.android.exoplayer2.Player as m0_2

/**
 * Only seeks, f and play/pause are routed to controller; every other override returns false and
 * does nothing.
 */
class MediaControlDispatcher(private val controller: PlaybackController) : g_2 {

    override fun dispatchSetPlaybackParameters(player: m0_2, params: l0_2): Boolean = false

    override fun dispatchPrepare(player: m0_2): Boolean = false

    override fun dispatchSeekTo(player: m0_2, windowIndex: Int, positionMs: Long): Boolean {
        // windowIndex is ignored, so only the position in milliseconds reaches controller.
        controller.seekTo(positionMs)
        return true
    }

    override fun dispatchSetShuffleModeEnabled(player: m0_2, shuffleModeEnabled: Boolean): Boolean = false

    override fun dispatchSetRepeatMode(player: m0_2, repeatMode: Int): Boolean = false

    override fun dispatchStop(player: m0_2, playWhenReady: Boolean): Boolean {
        // stop runs whatever playWhenReady is.
        controller.stop()
        return true
    }

    override fun dispatchPrevious(player: m0_2): Boolean = false

    override fun isRewindEnabled(): Boolean = false

    override fun dispatchNext(player: m0_2): Boolean = false

    override fun dispatchRewind(player: m0_2): Boolean = false

    override fun dispatchFastForward(player: m0_2): Boolean = false

    override fun isFastForwardEnabled(): Boolean = false

    override fun dispatchSetPlayWhenReady(player: m0_2, playWhenReady: Boolean): Boolean {
        // true maps to play, false to pause.
        if (playWhenReady) controller.play() else controller.pause()
        return true
    }
}
