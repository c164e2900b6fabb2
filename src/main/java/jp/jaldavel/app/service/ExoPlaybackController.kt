package jp.jaldavel.app.service

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.j_2
import com.google.android.exoplayer2.l0_2
import com.google.android.exoplayer2.m0_2
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.u0_2
import i9.d_2
import app.media.DataSourceFactoryProvider
import app.media.PlayerProvider
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Rebuilds the player on every setSource. While none exists, getters return IDLE, 0, false or
 * X1_0, and control calls do nothing.
 */
class ExoPlaybackController(
    private val context: Context,
    private val userAgent: String
) :
    PlaybackController, PlayerProvider {
    var player: u0_2? = null
    /**
     * Copy-on-write, so a listener may add or remove itself inside a callback without breaking the
     * forEach.
     */
    val listeners = CopyOnWriteArrayList<PlaybackController.Listener>()
    val playerListener: m0_2.c = object : m0_2.c {
        override fun d(playbackParameters: l0_2) {
            val speed = PlaybackSpeed.fromValue(playbackParameters.a)
            listeners.forEach { it.onSpeedChanged(speed) }
        }

        override fun L(playWhenReady: Boolean, playbackState: Int) {
            val state = PlaybackState.fromValue(playbackState)
            listeners.forEach { it.onPlayerStateChanged(playWhenReady, state) }
        }

        override fun B(error: ExoPlaybackException) {
            val playbackError = PlaybackError.fromException(error)
            listeners.forEach { it.onPlaybackError(playbackError) }
        }

        override fun D() {
            val duration = getDuration()
            listeners.forEach { it.onSeekProcessed(duration) }
        }
    }

    override val exoPlayer: m0_2?
        get() = player

    override fun getSpeedValue(): Float =
        player?.Y() ?: 0f

    override fun setSpeedValue(speedValue: Float) {
        player?.f(speedValue)
    }

    companion object

    override fun addListener(listener: PlaybackController.Listener) {
        // addIfAbsent keeps one listener from receiving each event twice.
        listeners.addIfAbsent(listener)
    }

    override fun getState(): PlaybackState =
        player?.playbackState?.let { PlaybackState.fromValue(it) } ?: PlaybackState.IDLE

    override fun getPosition(): Long = player?.c() ?: 0L

    override fun getError(): PlaybackError? =
        player?.z()?.let { PlaybackError.fromException(it) }

    override fun getSpeed(): PlaybackSpeed =
        player?.a()?.let { PlaybackSpeed.fromValue(it.a) }
            ?: PlaybackSpeed.X1_0

    override fun getDuration(): Long = player?.g() ?: 0L

    override fun getPlaying(): Boolean = player?.R() ?: false

    override fun removeListener(listener: PlaybackController.Listener) {
        listeners.remove(listener)
    }

    override fun setSource(uri: Uri) {
        // The old instance is released before a new one is built, so two never coexist.
        if (player != null) {
            stop()
        }
        val source =
            HlsMediaSource.Factory(DataSourceFactoryProvider(this.userAgent, this.context))
                .f(uri)
        val s = j_2.a_2()
            .e(50000, 90000, 5000, 10000)
            .b()
        val player = u0_2.a_2(context).i(s).a().also {
            it.a0(playerListener)
            it.X0(
                d_2.a_2()
                    .e(1)
                    .c(2)
                    .a(), false
            )
            // This is the same call resume() makes, so a new source starts resumed.
            it.A(true)
        }
        // Stored before R0, so getDuration() called from a callback reads this instance.
        this.player = player
        player.R0(source)
    }

    override fun setSpeed(speed: PlaybackSpeed) {
        player?.e(l0_2(speed.value))
    }

    override fun pause() {
        player?.A(false)
    }

    override fun resume() {
        player?.A(true)
    }

    override fun seekTo(positionMs: Long) {
        player?.seekTo(positionMs)
    }

    override fun stop() {
        player?.w(playerListener)
        player?.A(false)
        player?.stop()
        player?.release()
        // Cleared last, so a repeated stop() finds null and does nothing.
        player = null
    }
}
