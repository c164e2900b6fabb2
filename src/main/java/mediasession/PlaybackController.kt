package mediasession

/**
 * Playback commands that the session's control dispatcher and queue navigator forward to.
 */
interface PlaybackController {
    fun play()
    fun pause()
    fun stop()
    fun seekTo(position: Long)
    fun nextItem()
    fun previousItem()
}
