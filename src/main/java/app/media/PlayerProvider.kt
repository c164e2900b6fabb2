package app.media

import com.google.android.exoplayer2.Player

/**
 * Provides an exoplayer
 */
interface PlayerProvider {
    /**
     * Get the player currently associated with this provider.
     *
     * @return the associated exoplayer
     */
    fun getPlayer(): Player?
}
