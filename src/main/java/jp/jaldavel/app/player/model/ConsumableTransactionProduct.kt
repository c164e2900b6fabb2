/*
 * Gson-mapped consumable product with an id, a name and a publisher of the rental ticket publisher
 * type.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

data class ConsumableTransactionProduct(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("publisher")
    val publisher: RentalTicketTransactionProductPublisher
)
