/*
 * Plays a PGC story: it makes the channel the continuous play list, then has the adapter play it
 * tagged with the fragment's shared source.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter

internal suspend fun TabUnListenSeriesChannelStoryListFragment.playPgcStory(channel: Channel) {
    viewModel.setContinuousPlayList(channel)
    channelStoriesChannelAdapter.playFromSource(
        StoryChannelAdapter.ItemType.TYPE_PGC_STORY,
        channel = channel,
        source = TabUnListenSeriesChannelStoryListFragment.source
    )
}
