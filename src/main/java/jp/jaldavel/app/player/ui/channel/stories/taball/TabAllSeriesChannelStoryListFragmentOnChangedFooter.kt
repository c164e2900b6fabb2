/*
 * Fills and shows the stay-free-ticket footer in the hosting ChannelActivity's layout, using the
 * ticket info fetched from the fragment's view model. A null ticket info falls back to zero counts
 * and an empty message, so the footer is still made visible.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball

import android.view.View

import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.ActivityChannelBinding
import jp.jaldavel.app.player.ui.channel.ChannelActivity

internal class TabAllSeriesChannelStoryListFragmentOnChangedFooter(private val fragment: TabAllSeriesChannelStoryListFragment) {
    suspend fun invokeSuspend() {
        val stayFreeTicket = fragment.viewModel.getStayFreeTicketInfo()
        val job = fragment.activity
        // When the fragment is not hosted by a ChannelActivity, or has no activity, the footer is
        // left untouched.
        if (job is ChannelActivity) {
            val baseActivity = job
            val viewStayFreeTicketFooter =
                (baseActivity.binding as ActivityChannelBinding).viewStayFreeTicketFooter
            val viewMiniPlayer = (baseActivity.binding as ActivityChannelBinding).viewMiniPlayer

            // The second argument is true only with at least one ticket left: a count of 0 or a
            // null info gives false.
            viewStayFreeTicketFooter.setDataForBinding(viewMiniPlayer.visibility == View.VISIBLE,
                (if (stayFreeTicket?.ticketCount ?: 0 > 0) 1 else 0) != 0,
                fragment.getString(
                    R.string.stay_free_ticket_footer_ticket_count,
                    stayFreeTicket?.ticketCount ?: 0,
                    stayFreeTicket?.maxTicketCount ?: 0
                ),
                stayFreeTicket?.stayFreeTicketMessage ?: ""
            )

            (baseActivity.binding as ActivityChannelBinding).viewStayFreeTicketFooter.visibility = View.VISIBLE
        }
    }
}
