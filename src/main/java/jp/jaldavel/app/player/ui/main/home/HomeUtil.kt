/*
 * Formats the span from startMs to durationMs as Japanese hours-and-minutes text and drops any
 * leftover seconds.
 */
package jp.jaldavel.app.player.ui.main.home

/**
 * Example: 3,725,000 ms gives 3725 s, then 62 min, so 1時間2分. Any span under 60,000 ms gives 1分未満.
 */
fun getTextStoryDuration(
    durationMs: Int,
    startMs: Int = 0,
): String {
    // 秒に変換
    val totalSeconds = (durationMs - startMs) / 1000
    // 分に変換
    val totalMinutes = (totalSeconds) / 60
    // 時間に変換
    val hours = totalMinutes / 60
    // 時間に対しての繰り下がりとして分
    val minutes = totalMinutes % 60

    // 時間、分があれば、それを表示
    return if (hours > 0) {
        "${hours}時間${minutes}分"
    } else if (minutes > 0) {
        "${minutes}分"
    } else {
        "1分未満"
    }
}
