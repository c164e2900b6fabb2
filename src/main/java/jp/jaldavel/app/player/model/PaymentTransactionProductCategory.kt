package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

/**
 * The category of a purchased product, with its display label.
 */
data class PaymentTransactionProductCategory(
    @SerializedName("label")
    val label: String,
    @SerializedName("type")
    val type: String
)
