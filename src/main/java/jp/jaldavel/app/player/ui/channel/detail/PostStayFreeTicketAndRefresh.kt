/*
 * Spends a free stay ticket for a story, then reloads the series, its stories and the channel
 * detail.
 */
package jp.jaldavel.app.player.ui.channel.detail

suspend fun postStayFreeTicketAndRefresh(
    fragment: ChannelDetailForSeriesFragment,
    viewId: String,
    storyViewId: String,
) {
    val viewModel = fragment.viewModel
    val responseCode = viewModel.postSpendStayFreeTicket(viewId, storyViewId)

    // Stop on 403 Forbidden
    if (responseCode == 403) {
        return
    } else {
        // The stories request takes the series fetched just before it, so this order is required.
        val series = viewModel.getSeries(viewId)
        viewModel.getStoriesOfSeries(viewId, series)
        viewModel.getChannelDetailInfo(viewId, true)
    }

}
