/*
 * Refreshes channel and story in the view model and rebuilds the continuous play list, then
 * refills the story adapter with at most the first five series stories and the free-ticket icon
 * state before a full adapter refresh.
 */
package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter

/**
 * チャンネルとストーリーを更新し、ストーリーシリーズの先頭 5 件を adapter に反映する。
 */
internal class UpdateSeriesStoriesAction(
    private val fragment: ChannelDetailForSeriesFragment,
    private val channel: Channel,
) {
    suspend fun run() {
        fragment.viewModel.updateChannelAndStory(channel)
        fragment.viewModel.setContinuousPlayList()

        val storySeries = fragment.viewModel.storySeries
        if (storySeries != null) {
            // An empty list returns here, keeping the adapter's current items and skipping
            // notifyDataSetChanged.
            if (storySeries.isEmpty()) return

            fragment.channelStoriesChannelAdapter.clearData()

            val size = storySeries.size
            // The end index is capped at the size: 3 stories give indices 0 until 3, 8 stories
            // give 0 until 5.
            val subList = storySeries.subList(0, 5.coerceAtMost(size))
            fragment.channelStoriesChannelAdapter.addDataStoryList(
                StoryChannelAdapter.ItemType.TYPE_PGC_STORY,
                subList,
                channel
            )
            // A missing ticket count is treated as 0, which sets the icon status to false.
            val stayFreeTicketCount: Int = fragment.viewModel.stayFreeTicketCount.value ?: 0
            fragment.channelStoriesChannelAdapter.updateStayFreeTicketIconStatus(stayFreeTicketCount > 0)
        }
        // Also reached when storySeries is null, redrawing the adapter without changing its data.
        fragment.channelStoriesChannelAdapter.notifyDataSetChanged()
    }
}
