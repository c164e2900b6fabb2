package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

/**
 * The category of what a coin transaction bought or granted, such as coin, tipping or paystory, with its display label.
 */
data class CoinTransactionProductCategory(
    @SerializedName("type")
    val type: String,
    @SerializedName("label")
    val label: String,
)
