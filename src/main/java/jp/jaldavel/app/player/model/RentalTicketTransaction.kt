package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

/**
 * A use of rental (zero-yen plus) tickets on a work: the work, how many tickets and when.
 */
data class RentalTicketTransaction(
    @SerializedName("product")
    val product: ConsumableTransactionProduct,
    @SerializedName("used_count")
    val usedCount: Int,
    @SerializedName("issue_date")
    val issueDate: String
)
