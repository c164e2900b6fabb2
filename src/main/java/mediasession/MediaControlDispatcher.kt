/*
 * Routes the session's seek, stop and play/pause requests to a PlaybackController. It answers
 * false to every other dispatch and to both the rewind and fast-forward queries, so those
 * operations are neither carried out nor offered.
 */
package mediasession

import com.google.android.exoplayer2.ControlDispatcher
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player

class MediaControlDispatcher(private val controller: PlaybackController) : ControlDispatcher {

    override fun dispatchSetPlaybackParameters(player: Player, params: PlaybackParameters): Boolean = false

    override fun dispatchPrepare(player: Player): Boolean = false

    /**
     * Only positionMs is forwarded; the window index is not passed on to the controller.
     */
    override fun dispatchSeekTo(player: Player, windowIndex: Int, positionMs: Long): Boolean {
        controller.seekTo(positionMs)
        return true
    }

    override fun dispatchSetShuffleModeEnabled(player: Player, shuffleModeEnabled: Boolean): Boolean = false

    override fun dispatchSetRepeatMode(player: Player, repeatMode: Int): Boolean = false

    override fun dispatchStop(player: Player, playWhenReady: Boolean): Boolean {
        controller.stop()
        return true
    }

    override fun dispatchPrevious(player: Player): Boolean = false

    override fun isRewindEnabled(): Boolean = false

    override fun dispatchNext(player: Player): Boolean = false

    override fun dispatchRewind(player: Player): Boolean = false

    override fun dispatchFastForward(player: Player): Boolean = false

    override fun isFastForwardEnabled(): Boolean = false

    /**
     * Maps the requested play-when-ready flag onto play or pause on the controller instead of
     * setting it on the Player.
     */
    override fun dispatchSetPlayWhenReady(player: Player, playWhenReady: Boolean): Boolean {
        if (playWhenReady) controller.play() else controller.pause()
        return true
    }
}
