/*
 * Spends a stay ticket and refreshes data on the IO dispatcher, then, back on the caller's
 * dispatcher, builds a channel for the chosen story and plays it. The story lookup reads
 * storySeries and channelDetailLiveData only after the refresh has completed.
 */
package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun stayDialogPlayback(
    fragment: ChannelDetailForSeriesFragment,
    item: Channel,
    viewId: String,
    storyViewId: String,
    itemType: StoryChannelAdapter.ItemType?,
) {
    withContext(Dispatchers.IO) {
        postStayTicketAndRefresh(fragment, viewId, storyViewId)
    }
    val viewModel = fragment.viewModel
    viewModel.setContinuousPlayList(item)
    var channel: Channel? = null
    // If no channel detail is present, channel stays null and nothing plays or counts, though the
    // counter below is still reset.
    viewModel.channelDetailLiveData.value?.let { channelDetailInfo ->
        val selectedStory = viewModel.storySeries?.firstOrNull { story ->
            story.id == item.story?.id
        }
        channel = viewModel.wrapStoryInChannel(
            story = selectedStory,
            channel = channelDetailInfo
        )
    }
    channel?.let {
        fragment.channelStoriesChannelAdapter.playFromSource(
            type = itemType,
            channel = it,
            source = ChannelDetailForSeriesFragment.source
        )
        fragment.viewModel.addPlayCount()
    }
    // Removing pending posts before posting again keeps one queued copy of the runnable,
    // restarting the counter from zero.
    fragment.handler.removeCallbacks(fragment.updateCounterRunnable)
    fragment.counterValue = 0
    fragment.handler.post(fragment.updateCounterRunnable)
}
