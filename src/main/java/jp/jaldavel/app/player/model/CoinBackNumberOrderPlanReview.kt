package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c

data class CoinBackNumberOrderPlanReview(
    @c("premium_backnumber_product") val backNumberProduct: BackNumberProduct,
    @c("wallet_balance") val walletBalance: CoinWalletBalanceSummary,
    @c("assessment") val assessment: CoinOrderPlanAssessment,
)
