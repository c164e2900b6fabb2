/*
 * Pairs a coin wallet balance summary with an order plan assessment, both filled by Gson from
 * JSON.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

data class PlayStoreOrderCoinPlanReview(@SerializedName("wallet_balance") val walletBalance: CoinWalletBalanceSummary, @SerializedName("assessment") val assessment: CurrencyOrderPlanAssessment)
