package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

/**
 * One page of the rental ticket history; cursor is null on the last page.
 */
data class RentalTicketTransactions(
    @SerializedName("transactions")
    val transactions: List<RentalTicketTransaction>,
    @SerializedName("cursor")
    val cursor: String?
)
