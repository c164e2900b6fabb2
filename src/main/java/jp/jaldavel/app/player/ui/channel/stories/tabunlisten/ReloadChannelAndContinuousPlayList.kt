/*
 * Updates the given channel and its story in the view model, then sets the continuous play list
 * with no argument.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import jp.jaldavel.app.player.model.Channel

internal suspend inline fun TabUnListenSeriesChannelStoryListFragment.reloadChannelAndContinuousPlayList(
    channel: Channel
) {
    viewModel.updateChannelAndStory(channel)
    viewModel.setContinuousPlayList()
}
