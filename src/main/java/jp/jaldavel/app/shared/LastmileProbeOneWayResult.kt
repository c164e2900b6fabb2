/*
 * Estimates for one direction of a last-mile probe; every field is a mutable var.
 */
package jp.jaldavel.app.shared

data class LastmileProbeOneWayResult(
    var /**
     * 接続テストによって推定されるパケットロスレート (%)
     */
    packetLossRate: Int,
    /**
     * 接続テストによって推定されるネットワークジッター (ms)。
     */
    var jitter: Int,
    /**
     * 接続テストによって推定される利用可能な帯域幅 (kbps)。
     */
    var availableBandwidth: Int
)
