/*
 * Spends a free stay ticket and, unless the server answers 403, reloads the series, its stories
 * and the channel detail.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import java.net.HttpURLConnection

suspend fun StoryDetailFragment.spendStayFreeTicketAndReload(
    channelViewId: String,
    storyViewId: String
) {
    if (viewModel.postSpendStayFreeTicket(channelViewId, storyViewId) == HttpURLConnection.HTTP_FORBIDDEN) return
    // Loading the stories needs the fetched series, so that call comes first.
    viewModel.getSeries(channelViewId).let { series ->
        viewModel.getStoriesOfSeries(channelViewId, series)
    }
    viewModel.getChannelDetailInfo(channelViewId)
}
