package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

/**
 * コイン入出金履歴の情報
 */
data class CoinIncomeStatement(
    /** 総合コイン入出金差分 */
    @SerializedName(value = "total_coin") val totalCoin: Int,
    /** 有料コイン入出金差分 */
    @SerializedName(value = "paid_coin") val paidCoin: Int,
    /** ボーナスコイン（無料コイン）入出金差分 */
    @SerializedName(value = "bonus_coin") val bonusCoin: Int,
)
