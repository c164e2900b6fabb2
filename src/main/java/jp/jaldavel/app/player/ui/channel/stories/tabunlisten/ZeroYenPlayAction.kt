/*
 * Play callback for the zero-yen-plus dialog that runs the same steps as the play button,
 * differing only in the event it logs first and in never showing a follow prompt. In a main-thread
 * coroutine it spends a stay-free ticket, stops on 403, then reloads the story and channel, sets
 * the play list, plays the matching story, counts the play, logs its position and refreshes the
 * footer through the fragment's view models and the activity binding.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import android.view.View
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter
import jp.jaldavel.app.player.utils.FirebaseUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ZeroYenPlayAction(
    private val item: Channel,
    private val fragment: TabUnListenSeriesChannelStoryListFragment,
    private val itemType: StoryChannelAdapter.ItemType,
) : () -> Unit {
    override fun invoke() {
        invokeAction()
    }

    private fun invokeAction() {
        val channelViewId = item.viewId
        val storyViewId = item.story?.viewId ?: ""
        // A story-less item yields an empty storyViewId and the text "null" as storyId, since the
        // nullable id is converted with toString.
        val storyId = item.story?.id.toString()

        FirebaseUtil.sendEventLogTapPgcZeroYenPlusDialogPlayButton(item)

        // The launch does not block, so invokeAction returns before the ticket result arrives.
        CoroutineScope(
            Dispatchers.Main
        ).launch {
            val resultCode =
                fragment.viewModel.postSpendStayFreeTicket(
                    channelViewId,
                    storyViewId
                )
            // チケット消費に失敗したら、このまま処理を終了する
            if (resultCode == 403) {
                return@launch
            }
            fragment.viewModel.loadStoryAndChannelOverWrite(channelViewId, storyId)
            fragment.viewModel.setContinuousPlayList(item)
            // The list is read after the reload call returns, and the first channel whose story id
            // equals the item's is played; no match means nothing is played.
            val channels =
                fragment.viewModel.dataListChannels.value?.channels

            // このストーリーを再生する
            channels
                ?.firstOrNull { it.story?.id == item.story?.id }
                ?.let { channel ->
                    fragment.channelStoriesChannelAdapter.playFromSource(
                        itemType,
                        channel,
                        TabUnListenSeriesChannelStoryListFragment.source
                    )
                }

            fragment.baseViewModel.addPlayCount()

            // A missing item gives indexOf -1, which takeIf drops so no log is sent; an item at
            // index 4 is logged with position 4.
            fragment.viewModel.dataListChannels.value?.channels
                ?.indexOf(item)
                ?.takeIf { it >= 0 }
                ?.let {
                    fragment.sendLogTapPlay(item, it)
                }

            val stayFreeTicketInfo = fragment.viewModel.getStayFreeTicketInfo()
            // 無料サービスのフッターを更新
            (fragment.activity as? ChannelActivity)?.binding?.let {
                // Example: 0 of 5 tickets hides the period ticket but still formats the count
                // string with 0 and 5; with a null info both numbers are 0.
                it.viewStayFreeTicketFooter.updateTicketCount(
                    it.viewMiniPlayer.visibility == View.VISIBLE,
                    isShowPeriodTicket = (stayFreeTicketInfo?.ticketCount ?: 0) > 0,
                    ticketCount = fragment.getString(
                        R.string.stay_free_ticket_footer_ticket_count,
                        stayFreeTicketInfo?.ticketCount ?: 0,
                        stayFreeTicketInfo?.maxTicketCount ?: 0
                    )
                )
            }
        }
    }
}
