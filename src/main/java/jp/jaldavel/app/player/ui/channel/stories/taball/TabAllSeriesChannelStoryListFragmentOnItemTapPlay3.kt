/*
 * Decides what a tap on a channel story item does. For an idle tap on an unplayable story, three
 * checks run in order: a missing or expired stay ticket opens StayDialog, a free-ticket story with
 * tickets left opens StayFreeTicketDialog, and any other case hands off to the coin purchase flow
 * in TabAllSeriesChannelStoryListFragmentOnItemTapPlay4. Each of these returns early. Every other
 * tap sets the continuous play list and starts playback on the main dispatcher. It then bumps the
 * play count for idle taps and logs the tap with the item's position in the loaded channel list.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball

import jp.jaldavel.app.player.data.api.response.ResponseValueChannels
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter
import jp.jaldavel.app.player.ui.channel.dialog.StayDialog
import jp.jaldavel.app.player.ui.channel.dialog.StayFreeTicketDialog
import jp.jaldavel.app.player.utils.FirebaseUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

internal class TabAllSeriesChannelStoryListFragmentOnItemTapPlay3(
    private val item: Channel,
    private val fragment: TabAllSeriesChannelStoryListFragment,
    private val isIdle: Boolean,
    private val itemType: StoryChannelAdapter.ItemType,
) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        // Tickets are fetched only for channel items flagged for free tickets. Otherwise the
        // ticket is null, so the free-ticket check below sees a count of 0 and is skipped.
        val ticket = if (item.isStayFreeTicket) fragment.viewModel.getStayFreeTicketInfo() else null

        // Story not playable and the stay ticket has expired or is missing: offer the stay dialog.
        if (isIdle && item.story?.isPlayable == false &&
            (item.stayTicketValid.isNullOrEmpty() || DateTime.now(
                DateTimeZone.getDefault()
            ).isAfter(DateTime(item.stayTicketValid)))
        ) {
            FirebaseUtil.sendEventImpsPgcDialog(item)
            val stayDialog = StayDialog.Companion
            val name = item.story?.name ?: ""
            val childFragmentManager = fragment.childFragmentManager
            // Returning right after showing the dialog keeps the later branches from also playing
            // or purchasing; accept and cancel are handled by the passed actions.
            stayDialog.showDialog(
                name,
                childFragmentManager,
                OnItemTapPlayDialogAction(item, fragment, itemType),
                OnItemTapPlayDialogCancelAction(item))
            return
        }

        if (isIdle) {
            if (item.story?.isPlayable == false) {
                // This checks the story's own free-ticket flag, not the channel's. Both must hold
                // for this dialog to show, because the ticket is fetched only when the channel is
                // flagged.
                if (item.story?.isStayFreeTicket == true && (ticket?.ticketCount ?: 0) > 0) {
                    FirebaseUtil.sendEventImpsPgcZeroYenPlusDialog(item)
                    val stayFreeTicketDialog = StayFreeTicketDialog.Companion
                    val name = item.story?.name ?: ""
                    val i = ticket?.ticketCount ?: 0
                    val childFragmentManager = fragment.childFragmentManager
                    stayFreeTicketDialog.showDialog(name, i, childFragmentManager,
                        OnItemTapPlayPlayAction(fragment, item, itemType),
                        { FirebaseUtil.sendEventTapPgcZeroYenPlusDialogCancel(item) })
                    return
                }
            }
        }

        if (isIdle) {
            if (item.story?.isPlayable == false) {
                // The purchase flow is launched on the caller's scope rather than awaited, so this
                // method returns at once.
                scope.launch { TabAllSeriesChannelStoryListFragmentOnItemTapPlay4(item, fragment).invokeSuspend() }
                return
            }
        }

        // This scope is new and separate, so playback is not cancelled with the caller's scope.
        // The play count and logging below run without waiting for it.
        CoroutineScope(Dispatchers.Main).launch {
            fragment.viewModel.setContinuousPlayList(item)
            fragment.channelStoriesChannelAdapter.playFromSource(itemType, item, TabAllSeriesChannelStoryListFragment.source)
        }

        if (isIdle) {
            fragment.baseViewModel.addPlayCount()
        }

        (fragment.viewModel.dataListChannels.value as? ResponseValueChannels)?.channels?.indexOf(
            item
        )?.let {
            // indexOf gives -1 when the item is absent from the list, and that value is still
            // logged. No log is sent when the data is not a ResponseValueChannels or has no
            // channels.
            fragment.sendLogTapPlay(item, it)
        }
    }
}
