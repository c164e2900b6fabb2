/*
 * Pushes the given channel into the fragment's view model, then rebuilds the continuous play list;
 * the update always runs first.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball

import jp.jaldavel.app.player.model.Channel

internal class AddSubscriptionsChannelSuspend(
    private val fragment: TabAllSeriesChannelStoryListFragment,
    private val channel: Channel
) {
    suspend fun run() {
        fragment.viewModel.updateChannelAndStory(channel)
        fragment.viewModel.setContinuousPlayList()
    }
}
