/*
 * Loads series, stories of the series and channel detail info through the view model in that
 * order, then auto-plays the detail channel carrying the story whose viewId matches the target.
 */
package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.player.model.Channel

/** シリーズのストーリーを取得し、指定された viewId のストーリーを自動再生する。 */
internal class SeriesAutoPlayAction(
    private val fragment: ChannelDetailForSeriesFragment,
    private val channel: Channel,
    private val viewId: String,
) {
    suspend fun run() {
        val seriesId = fragment.viewModel.getSeries(channel.viewId)
        fragment.viewModel.getStoriesOfSeries(channel.viewId, seriesId)
        fragment.viewModel.getChannelDetailInfo(channel.viewId, true)

        // The match uses the constructor's viewId, not channel.viewId; with no match, story is
        // null and is still copied in.
        val story = fragment.viewModel.storySeries?.firstOrNull { it.viewId == viewId }
        val copy = fragment.viewModel.channelDetailLiveData.value?.copy(story = story)
        val fullChannel = copy?.copy(story = story)
        // Nothing plays while channelDetailLiveData holds no value.
        if (fullChannel != null) {
            fragment.autoPlay(fullChannel)
        }
    }
}
