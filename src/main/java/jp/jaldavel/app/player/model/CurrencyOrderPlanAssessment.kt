package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

/**
 * 通貨（ストア決済）でコイン商品を購入できるか（購入可否）
 */
data class CurrencyOrderPlanAssessment(
    /** 購入の可否 */
    @SerializedName(value = "purchasable") val purchasable: Boolean,
)
