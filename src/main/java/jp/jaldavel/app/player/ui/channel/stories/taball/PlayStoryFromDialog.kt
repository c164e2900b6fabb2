/*
 * Spends a stay-free ticket for the story and, unless the server answers 403, reloads story and
 * channel data, queues continuous play, starts playback, counts and logs the play, and refreshes
 * the ticket footer. Each view model call completes before the next step runs.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball

import android.view.View

import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.ActivityChannelBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter

suspend fun TabAllSeriesChannelStoryListFragment.playStoryFromDialog(
    channelViewId: String,
    storyViewId: String,
    storyId: String,
    item: Channel,
    itemType: StoryChannelAdapter.ItemType,
) {
    val statusCode = viewModel.postSpendStayFreeTicket(channelViewId, storyViewId)
    // A null status code does not stop the flow; only 403 skips playback, counting and logging.
    if (statusCode != null && statusCode == 403) {
        return
    }

    viewModel.loadStoryAndChannelOverWrite(channelViewId, storyId)
    viewModel.setContinuousPlayList(item)
    // Playback uses the list entry whose story id matches, not item itself; if none matches,
    // nothing plays, yet the play count below still rises.
    viewModel.dataListChannels.value?.channels?.firstOrNull { channel ->
        channel.story?.id == item.story?.id
    }?.let { targetItem ->
        channelStoriesChannelAdapter.playFromSource(itemType, targetItem, TabAllSeriesChannelStoryListFragment.source)
    }
    baseViewModel.addPlayCount()
    // indexOf compares by equality and yields -1 when item is absent, which is not logged.
    viewModel.dataListChannels.value?.channels?.indexOf(item)?.takeIf { it >= 0 }?.let {
        sendLogTapPlay(item, it)
    }
    val stayFreeTicket = viewModel.getStayFreeTicketInfo()
    // Only a ChannelActivity host gets a footer update; ticketCount 2 and maxTicketCount 3 give
    // label arguments 2 and 3 and a true has-ticket flag, while missing info gives 0, 0 and false.
    when (val activity = activity) {
        is ChannelActivity -> {
            (activity.binding as ActivityChannelBinding).viewStayFreeTicketFooter.updateTicketCount(
                (activity.binding as ActivityChannelBinding).viewMiniPlayer.visibility == View.VISIBLE,
                (stayFreeTicket?.ticketCount ?: 0) > 0,
                getString(
                    R.string.stay_free_ticket_footer_ticket_count,
                    stayFreeTicket?.ticketCount ?: 0,
                    stayFreeTicket?.maxTicketCount ?: 0
                )
            )
        }
    }
}
