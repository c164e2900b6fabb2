/*
 * Reads the rendered line count of the channel info text and hands it to setVisibleSeeMoreProfile.
 */
package jp.jaldavel.app.player.ui.channel.detail

/**
 * チャンネル説明の行数に応じて「もっと見る」の表示状態を更新する。
 */
internal class SeeMoreVisibilityAction(
    private val fragment: ChannelDetailForSeriesFragment,
) : () -> Unit {
    override fun invoke() {
        // TextView.lineCount is 0 before layout, so invoke this after the text has been laid out.
        val totalSeries = fragment.binding.tvInfoChannel.lineCount
        fragment.setVisibleSeeMoreProfile(totalSeries)
    }
}
