/*
 * Groups three required JSON objects: the back-number product, the coin wallet balance summary and
 * an order plan assessment.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

data class CoinBackNumberOrderPlanReview(
    @SerializedName("premium_backnumber_product") val backNumberProduct: BackNumberProduct,
    @SerializedName("wallet_balance") val walletBalance: CoinWalletBalanceSummary,
    @SerializedName("assessment") val assessment: CoinOrderPlanAssessment,
)
