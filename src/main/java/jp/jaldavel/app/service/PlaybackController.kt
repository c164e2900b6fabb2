package jp.jaldavel.app.service

import android.net.Uri

/**
 * getSpeed and getSpeedValue expose one speed in two forms. PlaybackSpeed lists only four values,
 * while setSpeedValue takes any float.
 */
interface PlaybackController {

    /**
     * Listener interface for receiving callbacks about player state changes,
     * speed changes, seeks and playback errors.
     *
     * All callbacks can be optionally observed - they have default implementations.
     */
    interface Listener {

        /**
         * Called whenever the player's state or play-when-ready mode changes.
         *
         * @param playerState     `true` is the player is or will be playing audio, false if
         * it's not or it will no longer play audio.
         * @param playbackState   The current [PlaybackState] of the player.
         */
        fun onPlayerStateChanged(playerState: Boolean, playbackState: PlaybackState) {
        }

        /**
         * Called when the playback speed changed.
         *
         * @param speed The newly selected [PlaybackSpeed]
         */
        fun onSpeedChanged(speed: PlaybackSpeed) {
        }

        /**
         * Called when a seek completes.
         *
         * @param position The current media time.
         */
        fun onSeekProcessed(position: Long) {
        }

        /**
         * Called when the error occurs during playback
         *
         * @param error Playback error
         */
        fun onPlaybackError(error: PlaybackError) {
        }
    }

    /**
     * Gets the current playback state.
     * @return The current [PlaybackState] enum value.
     */
    fun getState(): PlaybackState

    /**
     *
     * Gets the duration of the audio playback in milliseconds.
     * @return Total duration in milliseconds.
     */
    fun getDuration(): Long

    /**
     *
     * Gets the current media time in milliseconds.
     * @return The position in milliseconds.
     */
    fun getPosition(): Long

    /**
     * Sets the media source for the controller.
     * @param uri The [Uri] of the audio source.
     */
    fun setSource(uri: Uri)

    /**
     * Checks if the audio is currently playing.
     * @return `true` if playing, `false` otherwise.
     */
    fun isPlaying(): Boolean

    /**
     * Gets the current playback speed as an enumerated type.
     * @return The current  [PlaybackSpeed] enum value.
     */
    fun getSpeed(): PlaybackSpeed

    /**
     * Gets the current playback speed as a raw float value.
     * @return The current speed value (e.g., 1.0, 1.2, 2.0).
     */
    fun getSpeedValue(): Float

    /**
     * Sets the playback speed using an enum.
     * @param speed The [PlaybackSpeed] enum to be set.
     */
    fun setSpeed(speed: PlaybackSpeed)

    /**
     * Sets the playback speed using a float value.
     * @param value The speed value to be set.
     */
    fun setSpeedValue(value: Float)

    /** Starts or resumes audio playback. */
    fun resume()

    /** Pauses the audio playback. */
    fun pause()

    /** Stops the audio playback. */
    fun stop()

    /**
     * Seeks to a specific position in the audio.
     * @param position The position to seek to in milliseconds.
     */
    fun seekTo(position: Long)

    /**
     * Adds a listener to the controller.
     * @param listener The [Listener] to be added.
     */
    fun addListener(listener: Listener)

    /**
     * Removes a listener from the controller.
     * @param listener The [Listener] to be removed.
     */
    fun removeListener(listener: Listener)

    /**
     * Nullable, and null means no PlaybackError is held. Errors are also delivered through
     * Listener.onPlaybackError.
     */
    fun getError() : PlaybackError?
}
