/*
 * Spends a stay ticket, then reloads series, stories and channel detail; unlike the free-ticket
 * path, the spend's result is never checked.
 */
package jp.jaldavel.app.player.ui.channel.detail

suspend fun postStayTicketAndRefresh(
    fragment: ChannelDetailForSeriesFragment,
    viewId: String,
    storyViewId: String,
) {
    val viewModel = fragment.viewModel
    viewModel.postSpendStayTicket(viewId, storyViewId)
    val series = viewModel.getSeries(viewId)
    viewModel.getStoriesOfSeries(viewId, series)
    viewModel.getChannelDetailInfo(viewId, true)
}
