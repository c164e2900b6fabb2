package jp.jaldavel.app.service

/**
 * Playback speed options
 */
enum class PlaybackSpeed(val value: Float) {
    X1_0(1.0f),
    X1_2(1.2f),
    X1_5(1.5f),
    X2_0(2.0f);

    /**
     * Gets the next speed in the cycle
     * When the last speed (2.0) is reached, it cycles back to x1.0
     */
    fun next(): PlaybackSpeed {
        val values = PlaybackSpeed.values()
        // Wraps with modulo, so X2_0 (ordinal 3) gives (3 + 1) % 4 = 0, which is X1_0. Any added
        // entry joins the cycle in declaration order.
        return values[(this.ordinal + 1) % values.size]
    }

    companion object {
        /**
         * Creates a [PlaybackSpeed] from the given speed value.
         * @param speed The playback speed value.
         * @return The corresponding [PlaybackSpeed] enum value.
         */
        fun fromValue(speed: Float): PlaybackSpeed {
            // Matching uses exact float equality, so an unlisted value such as 1.25f falls back to
            // X1_0.
            return when(speed) {
                X1_0.value -> X1_0
                X1_2.value -> X1_2
                X1_5.value -> X1_5
                X2_0.value -> X2_0
                else -> X1_0
            }
        }
    }
}
