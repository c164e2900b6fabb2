/*
 * Passes the purchased story usages to the view model, which reloads those stories in one call.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import jp.jaldavel.app.player.data.api.response.StoryUsage

internal suspend inline fun TabUnListenSeriesChannelStoryListFragment.reloadPurchasedStories(
    data: List<StoryUsage>
) {
    viewModel.reloadStoriesForMultiplePurchased(data)
}
