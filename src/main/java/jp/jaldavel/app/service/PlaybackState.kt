/*
 * Maps ExoPlayer's integer player states onto an enum, with one boolean check for each constant.
 */
package jp.jaldavel.app.service

import com.google.android.exoplayer2.Player

enum class PlaybackState {
    IDLE,
    BUFFERING,
    READY,
    ENDED,
    UNKNOWN;

    fun isIdle() = this == IDLE

    fun isBuffering() = this == BUFFERING

    fun isReady() = this == READY

    fun isEnded() = this == ENDED

    fun isUnknown() = this == UNKNOWN

    companion object {
        /**
         * Converts an ExoPlayer state to a [PlaybackState].
         */
        fun fromCode(exoPlayerState: Int): PlaybackState {
            // Any code outside the four ExoPlayer states maps to UNKNOWN instead of throwing, so
            // fromCode(99) gives UNKNOWN.
            return when (exoPlayerState) {
                Player.STATE_IDLE -> IDLE
                Player.STATE_BUFFERING -> BUFFERING
                Player.STATE_READY -> READY
                Player.STATE_ENDED -> ENDED
                else -> UNKNOWN
            }
        }
    }
}
