package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c

/**
 * Unlike Series or Sponsor, this class does not implement Serializable.
 */
data class StayFreeTicket(
    @c("id") val id: Int,
    @c("user_id") val userId: Int,
    @c("max_ticket_count") val maxTicketCount: Int,
    @c("ticket_count") val ticketCount: Int,
    @c("stay_free_ticket_message") val stayFreeTicketMessage: String,
)
