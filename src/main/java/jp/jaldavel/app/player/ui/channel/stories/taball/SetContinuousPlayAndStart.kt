/*
 * Queues the channel for continuous play, then starts it through the adapter with the fragment's
 * source, so the play list is set before playback begins.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter

suspend fun TabAllSeriesChannelStoryListFragment.setContinuousPlayAndStart(item: Channel, itemType: StoryChannelAdapter.ItemType) {
    viewModel.setContinuousPlayList(item)
    channelStoriesChannelAdapter.playFromSource(itemType, item, TabAllSeriesChannelStoryListFragment.source)
}
