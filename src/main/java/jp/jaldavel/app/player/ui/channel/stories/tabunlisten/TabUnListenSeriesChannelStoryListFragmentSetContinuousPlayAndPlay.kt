/*
 * Sets the view model's continuous-play list from the tapped item, then has the adapter play it,
 * tagged with the fragment's source.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter

internal suspend fun TabUnListenSeriesChannelStoryListFragment.setContinuousPlayAndPlay(
    item: Channel,
    itemType: StoryChannelAdapter.ItemType
) {
    viewModel.setContinuousPlayList(item)
    channelStoriesChannelAdapter.playFromSource(itemType, item, TabUnListenSeriesChannelStoryListFragment.source)
}
