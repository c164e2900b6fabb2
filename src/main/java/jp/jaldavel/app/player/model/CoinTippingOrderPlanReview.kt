/*
 * Pairs a TippingMinimalProduct with the wallet balance summary and a CoinOrderPlanAssessment that
 * says whether coins cover it and how many are short.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

data class CoinTippingOrderPlanReview(
    @SerializedName(value = "tipping_product") val tippingProduct: TippingMinimalProduct,
    @SerializedName(value = "wallet_balance") val walletBalance: CoinWalletBalanceSummary,
    @SerializedName(value = "assessment") val assessment: CoinOrderPlanAssessment,
)
