package mediasession

import com.google.android.exoplayer2.g_2
import com.google.android.exoplayer2.l0_2
import com.google.android.exoplayer2.m0_2

/**
 * Only seeks, f and play/pause are routed to controller; every other override returns false and
 * does nothing.
 */
class MediaControlDispatcher(private val controller: PlaybackController) : g_2 {

    override fun a(player: m0_2, params: l0_2): Boolean = false

    override fun b(player: m0_2): Boolean = false

    override fun c(player: m0_2, windowIndex: Int, positionMs: Long): Boolean {
        // windowIndex is ignored, so only the position in milliseconds reaches controller.
        controller.seekTo(positionMs)
        return true
    }

    override fun d(player: m0_2, shuffleModeEnabled: Boolean): Boolean = false

    override fun e(player: m0_2, repeatMode: Int): Boolean = false

    override fun f(player: m0_2, playWhenReady: Boolean): Boolean {
        // stop runs whatever playWhenReady is.
        controller.stop()
        return true
    }

    override fun g(player: m0_2): Boolean = false

    override fun h(): Boolean = false

    override fun i(player: m0_2): Boolean = false

    override fun j(player: m0_2): Boolean = false

    override fun k(player: m0_2): Boolean = false

    override fun l(): Boolean = false

    override fun m(player: m0_2, playWhenReady: Boolean): Boolean {
        // true maps to play, false to pause.
        if (playWhenReady) controller.play() else controller.pause()
        return true
    }
}
