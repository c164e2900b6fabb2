/*
 * Fetches a channel's series by its view id, then that series' stories, and returns the view
 * model's Boolean result.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.model.Channel

internal suspend fun loadSeriesStories(
    fragment: StoryDetailFragment,
    channel: Channel
): Boolean {
    val series = fragment.viewModel.getSeries(channel.viewId)
    return fragment.viewModel.getStoriesOfSeries(
        channel.viewId,
        series
    )
}
