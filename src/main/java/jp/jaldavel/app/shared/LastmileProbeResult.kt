package jp.jaldavel.app.shared

/**
 * ラストマイル接続テストの結果
 *
 */
data class LastmileProbeResult (
    /**
     * 接続の状態
     */
    val state: Int,
    /**
     * 推定ラウンドトリップ遅延 (ms)
     */
    val rtt: Int,
    /**
     * アップリンクのネットワーク品質を報告するオブジェクトです
     */
    var uplinkReport: LastmileProbeOneWayResult?,
    /**
     * ダウンリンクネットワーク品質を報告するオブジェクト。
     */
    var downlinkReport: LastmileProbeOneWayResult?,
)
