package app.rtm

/**
 * One speaker of a volume indication, copied from the RTC SDK's report. uid 0 is the local user.
 */
data class AudioVolumeInfo(
    val uid: Int,
    val volume: Int,
    val vad: Int,
    val voicePitch: Double
)
