/*
 * Pairs a PremiumProduct with the wallet balance summary and a CoinOrderPlanAssessment of
 * purchasability and shortage, each filled by Gson from its own JSON key.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

data class CoinPremiumOrderPlanReview(
    @SerializedName(value = "premium_product") val premiumProduct: PremiumProduct,
    @SerializedName(value = "wallet_balance") val walletBalance: CoinWalletBalanceSummary,
    @SerializedName(value = "assessment") val assessment: CoinOrderPlanAssessment
)
