/*
 * Spends a stay free ticket for a story and, unless the server answers 403, runs the same
 * load-and-play sequence as the play button path. That sequence covers the detail data, the series
 * stories fetched on a background dispatcher, the play list, the play count and chapter playback.
 * Afterwards it reads the remaining ticket info and refreshes the ticket footer in the hosting
 * ChannelActivity.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import android.view.View
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentStoryDetailBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SpendTicketAndPlayCoroutine(
    private val binding: FragmentStoryDetailBinding,
    private val channelViewId: String,
    private val storyViewId: String,
    private val fragment: StoryDetailFragment,
    private val channel: Channel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val responseCode = binding.viewModel?.postSpendStayFreeTicket(channelViewId, storyViewId)
        // A 403 stops everything before loading or playback. Other codes, and a null result when
        // the binding has no view model, continue.
        if (responseCode == 403) {
            return
        }

        binding.viewModel?.getSuspendDataForStoryDetail(channelViewId, storyViewId)
        withContext(Dispatchers.Default) {
            val series = binding.viewModel?.getSeries(channel.viewId)
            series?.let {
                binding.viewModel?.getStoriesOfSeries(channel.viewId, it)
            }
        }
        fragment.source?.let {
            binding.viewModel?.setContinuousPlayList(it)
        }
        binding.viewModel?.addPlayCount()
        fragment.playChapters()

        // 無料チケットの残数を取得
        val remainingTicket = binding.viewModel?.getStayFreeTicketInfo()

        // 無料チケットの残数の表示を更新
        val activity = fragment.activity
        // The footer belongs to the activity's binding, so it is updated only when the host is
        // ChannelActivity. A detached fragment has a null activity and skips the update.
        if (activity is ChannelActivity) {
            val activityBinding = activity.binding
            val isMiniPlayerVisible = activityBinding.viewMiniPlayer.visibility == View.VISIBLE
            // Missing ticket info counts as zero, which hides the ticket layout and builds the
            // text from 0 and 0.
            val isShownTicketLayout = (remainingTicket?.ticketCount ?: 0) > 0
            val ticketText = fragment.getString(
                R.string.stay_free_ticket_footer_ticket_count,
                remainingTicket?.ticketCount ?: 0,
                remainingTicket?.maxTicketCount ?: 0
            )

            // The footer receives whether the mini player is showing, along with the layout flag
            // and count text.
            activityBinding.viewStayFreeTicketFooter.updateTicketCount(
                isMiniPlayerVisible,
                isShownTicketLayout,
                ticketText
            )
        }
    }

}
