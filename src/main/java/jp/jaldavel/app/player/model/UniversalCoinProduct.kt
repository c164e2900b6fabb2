/*
 * Gson-mapped coin product holding total, paid and bonus coin counts plus an annotation string.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

data class UniversalCoinProduct(
    @SerializedName("total_coin") val totalCoin: Int,
    @SerializedName("paid_coin") val paidCoin: Int,
    @SerializedName("bonus_coin") val bonusCoin: Int,
    @SerializedName("annotation") val annotation: String,
)
