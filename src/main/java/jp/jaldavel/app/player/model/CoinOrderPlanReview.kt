/*
 * Groups a PaystoryProduct with the wallet balance summary and a CoinOrderPlanAssessment that
 * tells whether coins can buy it and how many are short.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

data class CoinOrderPlanReview(
    @SerializedName(value = "paystory_product") val paystoryProduct: PaystoryProduct,
    @SerializedName(value = "wallet_balance") val walletBalance: CoinWalletBalanceSummary,
    @SerializedName(value = "assessment") val assessment: CoinOrderPlanAssessment,
)
