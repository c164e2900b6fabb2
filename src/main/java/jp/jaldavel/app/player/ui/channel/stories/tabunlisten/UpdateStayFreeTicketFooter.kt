/*
 * Reads stay-free ticket info and fills the host ChannelActivity's footer with it, then shows the
 * footer. With any other host, nothing changes.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import android.view.View
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ui.channel.ChannelActivity

private suspend fun TabUnListenSeriesChannelStoryListFragment.updateStayFreeTicketFooter() {
    val info = viewModel.getStayFreeTicketInfo()
    (activity as? ChannelActivity)?.apply {
        // With null info the count reads 0 of 0, period tickets are hidden and the message is
        // empty. The margin applies only while the mini player is visible.
        binding.viewStayFreeTicketFooter.setDataForBinding(
            footerMargin = binding.viewMiniPlayer.visibility == View.VISIBLE,
            isShowPeriodTicket = (info?.ticketCount ?: 0) > 0,
            ticketCount = this@updateStayFreeTicketFooter.getString(R.string.stay_free_ticket_footer_ticket_count, info?.ticketCount ?: 0, info?.maxTicketCount ?: 0),
            footerMessage = info?.stayFreeTicketMessage ?: ""
        )
        binding.viewStayFreeTicketFooter.visibility = View.VISIBLE
    }
}
