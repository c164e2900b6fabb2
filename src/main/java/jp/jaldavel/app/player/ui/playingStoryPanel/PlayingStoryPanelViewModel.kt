package jp.jaldavel.app.player.ui.playingStoryPanel

const val PLAY_BAR_SIDE_MARGIN = 4F

/**
 * Hours appear only when nonzero: 3725 gives 01:02:05, 125 gives 02:05.
 */
fun Int.toHHMMSS(): String {
    val h = this / 3600
    val m = this % 3600 / 60
    val s = this % 60
    return if (h > 0) "%02d:%02d:%02d".format(h, m, s) else "%02d:%02d".format(m, s)
}
