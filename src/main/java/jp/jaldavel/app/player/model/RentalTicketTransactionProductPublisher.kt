package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

/**
 * The channel of a work watched with rental tickets.
 */
data class RentalTicketTransactionProductPublisher(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String
)
