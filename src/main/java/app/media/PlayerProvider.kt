package app.media

import com.google.android.exoplayer2.Player as m0_2

/**
 * Provides an exoplayer
 */
interface PlayerProvider {
    /**
     * Get the player currently associated with this provider.
     *
     * @return the associated exoplayer
     */
    fun getPlayer(): m0_2?
}
