/*
 * Holds a stay-free ticket record tied to a user by userId, with ticketCount and maxTicketCount as
 * plain Ints and a message, parsed by Gson.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

data class StayFreeTicket(
    @SerializedName("id") val id: Int,
    @SerializedName("user_id") val userId: Int,
    @SerializedName("max_ticket_count") val maxTicketCount: Int,
    @SerializedName("ticket_count") val ticketCount: Int,
    @SerializedName("stay_free_ticket_message") val stayFreeTicketMessage: String,
)
