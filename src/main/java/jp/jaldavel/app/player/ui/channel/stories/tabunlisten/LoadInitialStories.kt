/*
 * Loads all stories of the fragment's channel through the view model.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

internal suspend inline fun TabUnListenSeriesChannelStoryListFragment.loadInitialStories() {
    viewModel.loadDataUnTabSeriesChannelStoryAll(
        channelViewId,
        true
    )
}
