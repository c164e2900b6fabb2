package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

/**
 * Where a purchase was made (web or app), with its display label.
 */
data class PaymentPurchasePlatform(
    @SerializedName("id")
    val id: String,
    @SerializedName("label")
    val label: String
)
