package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

/**
 * コイン残高の情報
 */
data class CoinBalance(
    /** 総合コイン残高 */
    @SerializedName(value = "total_coin") val totalCoin: Int,
    /** 有料コイン残高 */
    @SerializedName(value = "paid_coin") val paidCoin: Int,
    /** ボーナスコイン（無料コイン）残高 */
    @SerializedName(value = "bonus_coin") val bonusCoin: Int,
)
