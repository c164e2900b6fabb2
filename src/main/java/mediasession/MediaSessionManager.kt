/*
 * Owns a MediaSessionCompat and the MediaSessionConnector bound to it, wiring in the headset
 * button handler, control dispatcher, queue navigator and metadata lookup. setPlayer registers a
 * listener on the audio player; that listener attaches the inner ExoPlayer to the connector when
 * playback leaves IDLE and detaches it when playback returns to IDLE. release must come last,
 * since it releases the session.
 */
package mediasession

import android.content.Context
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import jp.jaldavel.app.service.PlaybackController as AudioPlayer
import jp.jaldavel.app.service.PlaybackState
import app.media.PlayerProvider

class MediaSessionManager(
    context: Context,
    val metadataProvider: MetadataProvider, // メタデータ提供用プロバイダ
    private val sessionController: PlaybackController
) {

    /**
     * Queried through the lambda given to setMediaMetadataProvider, so the provider is asked
     * afresh each time the connector requests metadata.
     */
    interface MetadataProvider {
        fun getMetadata(): MediaMetadataCompat?
    }

    private val mediaSession: MediaSessionCompat = MediaSessionCompat(context, 
        "AudioPlayer")

    /**
     * The button handler sends commands through this session's own transport controls, so headset
     * clicks arrive through the same session callbacks as commands from other clients.
     */
    private val mediaSessionConnector = MediaSessionConnector(mediaSession).apply {
        val controlLocal = mediaSession.controller
        val transportControls = controlLocal.transportControls
        val transportControlsField = transportControls
        setMediaButtonEventHandler(MediaButtonHandler(transportControlsField))
        setControlDispatcher(MediaControlDispatcher(sessionController))
        val mediaSessionCallbackLocal = MediaSessionCallback(sessionController)
        setQueueNavigator(mediaSessionCallbackLocal)
        setMediaMetadataProvider { metadataProvider.getMetadata() }
    }

    private val playerListener: AudioPlayer.Listener = object : AudioPlayer.Listener {
        // Holds the last state seen, which is compared with each new state to detect IDLE
        // transitions; it starts at IDLE, so the first non-IDLE state attaches the player.
        private var state = PlaybackState.IDLE

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: PlaybackState) {
            when {
                isStartingFromIdle(playbackState) -> {
                    // Reads the manager's player field; the safe cast yields null when no player
                    // is set, and null leaves the connector without a player.
                    val playerProvider = player as? PlayerProvider
                    val playerInstance = playerProvider?.getPlayer()
                    mediaSessionConnector.setPlayer(playerInstance)
                }
                isReturningToIdle(playbackState) -> {
                    mediaSessionConnector.setPlayer(null)
                }
            }
            // Updated after the checks so that they compare against the previous state; repeated
            // non-IDLE states change nothing.
            state = playbackState
        }

        private fun isStartingFromIdle(currentPlaybackState: PlaybackState) = 
            state == PlaybackState.IDLE && currentPlaybackState != PlaybackState.IDLE

        private fun isReturningToIdle(currentPlaybackState: PlaybackState) = 
            state != PlaybackState.IDLE && currentPlaybackState == PlaybackState.IDLE
    }

    private var player: AudioPlayer? = null

    val sessionToken: MediaSessionCompat.Token get() = mediaSession.sessionToken
    
    /**
     * A player that is not a PlayerProvider is ignored without notice. The listener moves from the
     * old player to the new one before the connector is bound to the inner player and the session
     * is made active.
     */
    fun setPlayer(player: AudioPlayer) {
        if (player !is PlayerProvider) return

        this.player?.removeListener(playerListener)
        this.player = player
        player.addListener(playerListener)
        mediaSessionConnector.setPlayer(player.getPlayer())
        mediaSession.isActive = true
    }

    val transportControls: MediaControllerCompat.TransportControls 
        get() = mediaSession.controller.transportControls


    // 再生中の状態に更新
    fun updatePlaybackState() {
        // Passes the current position, 0 without a player, and speed 1.0 when none is
        // available.
        val playbackState = PlaybackStateCompat.Builder()
            .setState(
                PlaybackStateCompat.STATE_PLAYING,
                player?.getPosition() ?: 0L,
                player?.getSpeed()?.value ?: 1.0f
            )
            .setActions(
                PlaybackStateCompat.ACTION_PLAY or
                PlaybackStateCompat.ACTION_PAUSE or
                PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                PlaybackStateCompat.ACTION_SEEK_TO or
                PlaybackStateCompat.ACTION_PLAY_PAUSE
            )
            .build()
        mediaSession.setPlaybackState(playbackState)
    }

    // バッファリング・停止・一時停止の順に状態を設定
    fun updateBufferingState() {
        // Each setState call overwrites the state, position and speed set before it, so the built
        // state is PAUSED, with the duration as its position and a speed of 0.
        val bufferingState = PlaybackStateCompat.Builder()
            .setState(
                PlaybackStateCompat.STATE_BUFFERING,
                player?.getDuration() ?: 0L,
                0f
            )
            .setState(
                PlaybackStateCompat.STATE_STOPPED,
                player?.getDuration() ?: 0L,
                0f
            )
            .setState(
                PlaybackStateCompat.STATE_PAUSED,
                player?.getDuration() ?: 0L,
                0f
            )
            .setActions(
                PlaybackStateCompat.ACTION_PLAY or
                PlaybackStateCompat.ACTION_PAUSE or
                PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                PlaybackStateCompat.ACTION_SEEK_TO or
                PlaybackStateCompat.ACTION_PLAY_PAUSE
            )
            .build()
        mediaSession.setPlaybackState(bufferingState)
    }

    /**
     * Removes the listener and detaches the connector before deactivating and releasing the
     * session; the session must not be used afterwards.
     */
    fun release() {
        player?.removeListener(playerListener)
        mediaSessionConnector.setPlayer(null)
        mediaSession.isActive = false
        mediaSession.release()
    }
}
