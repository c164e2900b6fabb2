/*
 * Asks the fragment's view model to reload stories for the given list of story usages, within one
 * suspend call.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball

import jp.jaldavel.app.player.data.api.response.StoryUsage

internal class AddSubscriptionsReloadSuspend(
    private val fragment: TabAllSeriesChannelStoryListFragment,
    private val list: List<StoryUsage>
) {
    suspend fun run() {
        fragment.viewModel.reloadStoriesForMultiplePurchased(list)
    }
}
