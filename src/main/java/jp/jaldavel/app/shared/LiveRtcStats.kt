/*
 * Immutable snapshot of live session statistics: byte totals, kilobit rates, packet loss, delays,
 * user count, and CPU and memory usage, split into transmit and receive and into audio and video.
 */
package jp.jaldavel.app.shared

/**
 * As a data class it compares all twenty-three fields for equality; only the CPU and memory ratio
 * fields are Double.
 */
data class LiveRtcStats(
    val totalDuration: Int,
    val txBytes: Int,
    val rxBytes: Int,
    val txAudioBytes: Int,
    val txVideoBytes: Int,
    val rxAudioBytes: Int,
    val rxVideoBytes: Int,
    val txKBitRate: Int,
    val rxKBitRate: Int,
    val txAudioKBitRate: Int,
    val rxAudioKBitRate: Int,
    val txVideoKBitRate: Int,
    val rxVideoKBitRate: Int,
    val users: Int,
    val lastmileDelay: Int,
    val txPacketLossRate: Int,
    val rxPacketLossRate: Int,
    val cpuTotalUsage: Double,
    val cpuAppUsage: Double,
    val gatewayRtt: Int,
    val memoryAppUsageRatio: Double,
    val memoryTotalUsageRatio: Double,
    val memoryAppUsageInKbytes: Int
)
