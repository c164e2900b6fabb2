/*
 * Plays HLS streams through an ExoPlayer instance and turns its callbacks into
 * PlaybackController.Listener events. setSource must come first: it releases any earlier player
 * through stop(), builds a new one with custom buffering and audio attributes, registers
 * playerListener and starts preparing with autoplay on. Before that and after stop(), every
 * command is a no-op and every getter returns a default (IDLE, 0, X1_0, false or null), because
 * all access goes through the nullable player field.
 */
package jp.jaldavel.app.service

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import app.media.DataSourceFactoryProvider
import app.media.PlayerProvider
import java.util.concurrent.CopyOnWriteArrayList

class ExoPlaybackController(
    private val context: Context,
    private val userAgent: String
) :
    PlaybackController, PlayerProvider {
    private var player: SimpleExoPlayer? = null
    /**
     * Copy-on-write list, so a listener may add or remove listeners while an event is being
     * dispatched without disturbing that iteration.
     */
    val listeners = CopyOnWriteArrayList<PlaybackController.Listener>()
    /**
     * Converts raw ExoPlayer values into app types through fromValue, fromCode and fromException,
     * then sends the result to every registered listener.
     */
    val playerListener: Player.EventListener = object : Player.EventListener {
        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
            val speed = PlaybackSpeed.fromValue(playbackParameters.speed)
            listeners.forEach { it.onSpeedChanged(speed) }
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            val state = PlaybackState.fromCode(playbackState)
            listeners.forEach { it.onPlayerStateChanged(playWhenReady, state) }
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            val playbackError = PlaybackError.fromException(error)
            listeners.forEach { it.onPlaybackError(playbackError) }
        }

        override fun onSeekProcessed() {
            // Duration is read when the callback fires and is 0 if the player has already been
            // cleared.
            val duration = getDuration()
            listeners.forEach { it.onSeekProcessed(duration) }
        }
    }

    override fun getPlayer(): Player? = player

    override fun getSpeedValue(): Float =
        player?.volume ?: 0f

    override fun setSpeedValue(speedValue: Float) {
        player?.setVolume(speedValue)
    }

    companion object {}

    override fun addListener(listener: PlaybackController.Listener) {
        // addIfAbsent means a listener registered twice still gets each event once.
        listeners.addIfAbsent(listener)
    }

    override fun getState(): PlaybackState =
        player?.playbackState?.let { PlaybackState.fromCode(it) } ?: PlaybackState.IDLE

    override fun getPosition(): Long = player?.currentPosition ?: 0L

    override fun getError(): PlaybackError? =
        player?.playerError?.let { PlaybackError.fromException(it) }

    override fun getSpeed(): PlaybackSpeed =
        player?.playbackParameters?.let { PlaybackSpeed.fromValue(it.speed) }
            ?: PlaybackSpeed.X1_0

    override fun getDuration(): Long = player?.duration ?: 0L

    override fun isPlaying(): Boolean = player?.isPlaying ?: false

    override fun removeListener(listener: PlaybackController.Listener) {
        listeners.remove(listener)
    }

    override fun setSource(uri: Uri) {
        // The old player is released first, so two players never run at once and the old one stops
        // sending events.
        if (player != null) {
            stop()
        }
        val source =
            HlsMediaSource.Factory(DataSourceFactoryProvider(this.userAgent, this.context))
                .createMediaSource(uri)
        // Buffer at least 50 s and at most 90 s, start playback once 5 s is buffered, and wait for
        // 10 s after a rebuffer.
        val s = DefaultLoadControl.Builder()
            .setBufferDurationsMs(50000, 90000, 5000, 10000)
            .build()
        val player = SimpleExoPlayer.Builder(context).setLoadControl(s).build().also {
            it.addListener(playerListener)
            it.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(1)
                    .setContentType(2)
                    .build(), false
            )
            // Set before prepare, so playback starts by itself once enough is buffered.
            it.playWhenReady = true
        }
        // Stored before prepare, so the getters and stop() already see the new player while it
        // loads.
        this.player = player
        player.prepare(source)
    }

    override fun setSpeed(speed: PlaybackSpeed) {
        player?.setPlaybackParameters(PlaybackParameters(speed.value))
    }

    override fun pause() {
        player?.playWhenReady = false
    }

    override fun resume() {
        player?.playWhenReady = true
    }

    override fun seekTo(positionMs: Long) {
        player?.seekTo(positionMs)
    }

    override fun stop() {
        // The listener is detached first, so stopping and releasing send no state changes to
        // listeners.
        player?.removeListener(playerListener)
        player?.playWhenReady = false
        player?.stop()
        player?.release()
        // Clearing the field turns later calls into no-ops and lets setSource build a new player.
        player = null
    }
}
