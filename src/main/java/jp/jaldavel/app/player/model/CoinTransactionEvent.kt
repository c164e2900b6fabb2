package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

/**
 * The kind of a coin transaction: who caused it (type), what it was (label, such as charge or consumption) and a description.
 */
data class CoinTransactionEvent(
    @SerializedName("type")
    val type: String,
    @SerializedName("label")
    val label: String,
    @SerializedName("description")
    val description: String,
)
