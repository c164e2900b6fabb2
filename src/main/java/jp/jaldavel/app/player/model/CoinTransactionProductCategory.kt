package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c

/**
 * The category of what a coin transaction bought or granted, such as coin, tipping or paystory, with its display label.
 */
data class CoinTransactionProductCategory(
    @c("type")
    val type: String,
    @c("label")
    val label: String,
)
