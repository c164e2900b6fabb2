package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c

/**
 * The publisher type is shared with rental ticket transaction products.
 */
data class ConsumableTransactionProduct(
    @c("id")
    val id: String,
    @c("name")
    val name: String,
    @c("publisher")
    val publisher: RentalTicketTransactionProductPublisher
)
