/*
 * Routes a tap on a series story row to one of four outcomes, checked in order: stay dialog,
 * free-ticket dialog, coin purchase, or direct playback. Confirming a dialog and the direct path
 * both play through setContinuousPlayAndPlay on a fresh main-thread scope; only the purchase path
 * runs on the caller's coroutineScope.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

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

/*
 * 再生不可のストーリーの場合、チケットの有効期限や所持状況を確認して
 * StayDialog、StayFreeTicketDialog、コイン消費ダイアログを出し分ける
 * それ以外は連続再生リストを設定して再生する
 */
@Suppress("LongMethod")
suspend fun TabUnListenSeriesChannelStoryListFragment.onItemTapPlay(
    coroutineScope: CoroutineScope,
    item: Channel,
    isIdle: Boolean,
    itemType: StoryChannelAdapter.ItemType,
) {
    // Free-ticket info is fetched only when the channel is flagged. Otherwise the response is
    // null, ticketCount counts as 0, and the free-ticket branch cannot be chosen even if the story
    // is flagged.
    val getStayFreeTicketInfoResponse =
        if (item.isStayFreeTicket) viewModel.getStayFreeTicketInfo() else null
    // A null story or null isPlayable fails the == false test, so such items go straight to
    // playback. An empty stayTicketValid or a past date opens the stay dialog; a future date falls
    // through.
    if (isIdle && item.story?.isPlayable == false &&
        (item.stayTicketValid.isNullOrEmpty() ||
            DateTime.now(DateTimeZone.getDefault()).isAfter(DateTime(item.stayTicketValid)))
    ) {
        FirebaseUtil.sendEventImpsPgcDialog(item)
        // In both dialogs the play count is added right after launch returns, without waiting for
        // playback setup to finish.
        StayDialog.showDialog(
            storyTitle = item.story?.name ?: "",
            supportFragmentManager = childFragmentManager,
            onListenButtonClick = {
                viewModel.tappedPlaySeriesDialogAction.postValue(
                    SeriesDialogAction(
                        item = item,
                        isPositive = true,
                    )
                )
                CoroutineScope(Dispatchers.Main).launch { setContinuousPlayAndPlay(item, itemType) }
                baseViewModel.addPlayCount()
            },
            onListenCancelButtonClick = {
                FirebaseUtil.sendEventTapPgcDialogCancel(item)
            },
        )
    } else if (isIdle && item.story?.isPlayable == false && item.story?.isStayFreeTicket == true && (getStayFreeTicketInfoResponse?.ticketCount ?: 0) > 0) {
        // Reached only with an unexpired stay ticket, since missing or expired ones were handled
        // above.
        FirebaseUtil.sendEventImpsPgcZeroYenPlusDialog(item)
        StayFreeTicketDialog.showDialog(
            storyTitle = item.story?.name ?: "",
            ticketCount = getStayFreeTicketInfoResponse?.ticketCount ?: 0,
            supportFragmentManager = childFragmentManager,
            onListenButtonClick = {
                viewModel.tappedPlaySeriesDialogAction.postValue(
                    SeriesDialogAction(
                        item = item,
                        isPositive = true,
                    )
                )
                CoroutineScope(Dispatchers.Main).launch { setContinuousPlayAndPlay(item, itemType) }
                baseViewModel.addPlayCount()
            },
            onListenCancelButtonClick = {
                FirebaseUtil.sendEventTapPgcZeroYenPlusDialogCancel(item)
            }
        )
    } else if (isIdle && item.story?.isPlayable == false) {
        // Covers an unplayable story with an unexpired stay ticket but no usable free ticket.
        coroutineScope.launch {
            purchaseStory(item)
        }
    } else {
        // Reached when the story is playable or the list is not idle; the play count is added only
        // when idle.
        CoroutineScope(Dispatchers.Main).launch { setContinuousPlayAndPlay(item, itemType) }
        if (isIdle) {
            baseViewModel.addPlayCount()
        }

        viewModel.dataListChannels.value?.channels?.let {
            // indexOf returns -1 if the item is no longer in the list, and that index is still
            // logged.
            val index = it.indexOf(item)
            sendLogTapPlay(item, index)
        }
    }
}
