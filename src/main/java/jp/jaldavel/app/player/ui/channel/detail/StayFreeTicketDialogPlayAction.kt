/*
 * Runs when the free-ticket dialog's play button is tapped. It logs the tap, then launches a
 * main-thread coroutine that first runs postStayFreeTicketAndRefresh on the IO dispatcher. Next it
 * sets the continuous play list, plays the matching story through the fragment's adapter and
 * counts the play. Finally it rereads the ticket info and updates the footer count in
 * ChannelActivity.
 */
package jp.jaldavel.app.player.ui.channel.detail

import android.annotation.SuppressLint
import android.view.View
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.ActivityChannelBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter
import jp.jaldavel.app.player.utils.FirebaseUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** ダイアログの再生ボタンをタップしたイベントを送信し、タップした番組を再生する */
internal class StayFreeTicketDialogPlayAction(
    private val item: Channel,
    private val fragment: ChannelDetailForSeriesFragment,
    private val itemType: StoryChannelAdapter.ItemType?
) : () -> Unit {
    /**
     * Missing ticket info is shown as zero counts; this suppresses the lint check on the format
     * arguments.
     */
    @SuppressLint("StringFormatInvalid")
    override fun invoke() {
        val channelViewId = item.viewId
        val storyViewId = item.story?.viewId ?: ""
        FirebaseUtil.sendEventLogTapPgcZeroYenPlusDialogPlayButton(item)
        CoroutineScope(Dispatchers.Main).launch {
            // withContext suspends the coroutine, so the playback and footer steps below start
            // only after this IO call returns.
            withContext(Dispatchers.IO) {
                postStayFreeTicketAndRefresh(
                    fragment = fragment,
                    viewId = channelViewId,
                    storyViewId = storyViewId
                )
            }
            fragment.viewModel.setContinuousPlayList(item)
            val channelDetail = fragment.viewModel.channelDetailLiveData.value
            // Finds the dialog's story by id in storySeries. story stays null when nothing matches
            // or the series is null, and it is still handed to wrapStoryInChannel.
            val story = fragment.viewModel.storySeries?.firstOrNull { item.story?.id == it.id }
            val wrappedChannel = channelDetail?.let { fragment.viewModel.wrapStoryInChannel(story, it) }
            // Playback and addPlayCount happen only when channel detail is loaded; the footer
            // update below runs either way.
            wrappedChannel?.let {
                fragment.channelStoriesChannelAdapter.playFromSource(
                    itemType,
                    it,
                    ChannelDetailForSeriesFragment.source
                )
                fragment.viewModel.addPlayCount()
            }

            val stayFreeTicketInfo = fragment.viewModel.getStayFreeTicketInfo()

            (fragment.activity as? ChannelActivity)?.also {
                val viewFooter =
                    (it.binding as ActivityChannelBinding).viewStayFreeTicketFooter
                val miniPlayer =
                    (it.binding as ActivityChannelBinding).viewMiniPlayer
                // The footer is updated only when the host is ChannelActivity. Example:
                // ticketCount 2 of max 3 gives the flag true and the format arguments 2 and 3.
                // Null info gives false with 0 and 0.
                viewFooter.updateTicketCount(
                    miniPlayer.visibility == View.VISIBLE,
                    (stayFreeTicketInfo?.ticketCount ?: 0) > 0,
                    fragment.getString(
                        R.string.stay_free_ticket_footer_ticket_count,
                        stayFreeTicketInfo?.ticketCount ?: 0,
                        stayFreeTicketInfo?.maxTicketCount ?: 0
                    )
                )
            }
        }
    }
}
