/*
 * Shows or hides the stay-free ticket footer on the hosting ChannelActivity. The footer is hidden
 * for channels without stay-free tickets. Otherwise the footer is filled from ticket info fetched
 * through the view model and made visible.
 */
package jp.jaldavel.app.player.ui.channel.detail

import android.view.View
import androidx.core.view.isVisible
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.channel.ChannelActivity

/**
 * StayFreeTicket UI更新処理を担当するクラス
 * StayFreeTicketチケット情報の取得とUI表示更新を表現
 */
internal class StayFreeTicketUpdater(
    private val fragment: ChannelDetailForSeriesFragment,
    private val channel: Channel,
) {
    
    suspend fun execute() {
        // Returns early without fetching ticket info; the footer is hidden if the activity and
        // binding are present.
        if (!channel.isStayFreeTicket) {
            (fragment.activity as? ChannelActivity)?.binding?.viewStayFreeTicketFooter?.visibility = View.GONE
            return
        }
        
        // A null ticket counts as 0 of 0 with an empty message, so the footer still shows but the
        // period-ticket part is off. With 3 of 5 tickets, the part is shown and the count string
        // is formatted with 3 and 5.
        val ticket = fragment.viewModel.getStayFreeTicketInfo()
        (fragment.activity as? ChannelActivity)?.binding?.apply {
            // The footer margin follows whether the mini player is visible.
            viewStayFreeTicketFooter.setDataForBinding(
                footerMargin = viewMiniPlayer.isVisible,
                isShowPeriodTicket = (ticket?.ticketCount ?: 0) > 0,
                ticketCount = fragment.getString(
                    R.string.stay_free_ticket_footer_ticket_count,
                    ticket?.ticketCount ?: 0,
                    ticket?.maxTicketCount ?: 0
                ),
                footerMessage = ticket?.stayFreeTicketMessage ?: ""
            )
            // If the activity is not a ChannelActivity or has no binding, this whole block is
            // skipped and the footer keeps its previous state.
            viewStayFreeTicketFooter.visibility = View.VISIBLE
        }
    }
}
