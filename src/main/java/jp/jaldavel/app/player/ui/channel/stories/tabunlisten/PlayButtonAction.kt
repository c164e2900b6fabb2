/*
 * Play-button callback that logs the tap and then, in a main-thread coroutine, spends a stay-free
 * ticket. It then reloads the story and channel, sets the continuous play list, plays the matching
 * story, counts the play, logs its list position and refreshes the ticket footer, all through the
 * fragment's view models, adapter and activity binding. Separately, when the channel isn't
 * followed, it logs an impression and shows the follow-prompt dialog with follow and cancel
 * actions.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import android.view.View
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter
import jp.jaldavel.app.player.ui.channel.dialog.PromoteFollowDialog
import jp.jaldavel.app.player.utils.FirebaseUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlayButtonAction(
    private val item: Channel,
    private val fragment: TabUnListenSeriesChannelStoryListFragment,
    private val itemType: StoryChannelAdapter.ItemType,
) : () -> Unit {
    override fun invoke() {
        invokeAction()
    }

    private fun invokeAction() {
        val channelViewId = item.viewId
        // With no story, storyViewId falls back to an empty string, while storyId becomes the text
        // "null" because toString is called on a nullable id.
        val storyViewId = item.story?.viewId ?: ""
        val storyId = item.story?.id.toString()

        FirebaseUtil.sendEventTapPgcDialogPlayButton(item)

        // launch returns at once, so the follow check below runs without waiting for the ticket
        // result and runs even when the spend returns 403.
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

            // Only a non-403 result reaches these steps; reload and play-list setup happen before
            // the channel list is read for the lookup below.
            fragment.viewModel.loadStoryAndChannelOverWrite(channelViewId, storyId)
            fragment.viewModel.setContinuousPlayList(item)
            val channels =
                fragment.viewModel.dataListChannels.value?.channels

            // このstoryを再生する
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

            // If item is not in the list, indexOf gives -1 and nothing is logged.
            fragment.viewModel.dataListChannels.value?.channels
                ?.indexOf(item)
                ?.takeIf { it >= 0 }
                ?.let {
                    // Example: if item sits third in the list, indexOf gives 2 and the tap is
                    // logged with position 2.
                    fragment.sendLogTapPlay(item, it)
                }

            val stayFreeTicketInfo = fragment.viewModel.getStayFreeTicketInfo()
            // 無料サービスのフッターを更新
            (fragment.activity as? ChannelActivity)?.binding?.let {
                // Example: with 3 of 5 tickets the period ticket is shown and the string is
                // formatted with 3 and 5; null info gives 0 and 0 and hides it.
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

        if (item.isFollowing.not()) {
            FirebaseUtil.sendEventImpsPgcFollowDialog(item)
            PromoteFollowDialog.showDialog(
                item,
                fragment.childFragmentManager,
                FollowChannelAction(
                    fragment,
                    item
                ),
                CancelFollowAction(item)
            )
        }
    }
}
