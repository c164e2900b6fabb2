/*
 * Plays a tapped channel story in a fixed order: spends a stay ticket, reloads the story and
 * channel, rebuilds the play list around the item, starts playback from the reloaded list, then
 * counts the play and logs the tap.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter

class OnItemTapPlaySuspend(
    private val fragment: TabAllSeriesChannelStoryListFragment,
    private val channelViewId: String,
    private val storyViewId: String,
    private val storyId: String,
    private val item: Channel,
    private val itemType: StoryChannelAdapter.ItemType
) {
    suspend fun run() {
        fragment.viewModel.postSpendStayTicket(channelViewId, storyViewId)
        fragment.viewModel.loadStoryAndChannelOverWrite(channelViewId, storyId)
        fragment.viewModel.setContinuousPlayList(item)
        // Play the reloaded channel entry whose story matches the tapped item's story
        (fragment.viewModel.dataListChannels.value)?.channels?.firstOrNull { it.story?.id == item.story?.id }?.let {
            fragment.channelStoriesChannelAdapter.playFromSource(itemType, it, TabAllSeriesChannelStoryListFragment.source)
        }
        // The play is counted even when no matching entry was found to play.
        fragment.baseViewModel.addPlayCount()
        ((fragment.viewModel.dataListChannels.value)?.channels?.indexOf(item))?.takeIf { it >= 0 }?.let {
            fragment.sendLogTapPlay(item, it)
        }
    }
}
