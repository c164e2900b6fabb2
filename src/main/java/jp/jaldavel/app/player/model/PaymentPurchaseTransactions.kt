package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

/**
 * One page of the purchase history; cursor is null on the last page.
 */
data class PaymentPurchaseTransactions(
    @SerializedName("transactions")
    val transactions: List<PaymentPurchaseTransaction>,
    @SerializedName("cursor")
    val cursor: String?
)
