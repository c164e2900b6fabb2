package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

/**
 * コインで商品をご購入できるか（購入可否・不足コイン数）
 */
data class CoinOrderPlanAssessment(
    /** 購入の可否 */
    @SerializedName(value = "purchasable") val purchasable: Boolean,
    /** 不足コイン数 */
    @SerializedName(value = "shortage_coin") val shortageCoin: Int,
)
