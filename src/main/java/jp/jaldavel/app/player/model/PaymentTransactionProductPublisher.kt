package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

/**
 * The channel that published a purchased product.
 */
data class PaymentTransactionProductPublisher(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String
)
