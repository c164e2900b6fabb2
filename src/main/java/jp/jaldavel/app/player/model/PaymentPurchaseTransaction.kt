/*
 * Gson model of one purchase record with the product, the amount paid, whether that amount is in
 * yen, the issue date string and the platform.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

data class PaymentPurchaseTransaction(
    @SerializedName("product")
    val product: PaymentTransactionProduct,
    @SerializedName("purchase_amount")
    val purchaseAmount: Int,
    @SerializedName("is_jpy")
    val isJpy: Boolean,
    @SerializedName("issue_date")
    val issueDate: String,
    @SerializedName("platform")
    val platform: PaymentPurchasePlatform
)
