package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c

/**
 * The kind of a coin transaction: who caused it (type), what it was (label, such as charge or consumption) and a description.
 */
data class CoinTransactionEvent(
    @c("type")
    val type: String,
    @c("label")
    val label: String,
    @c("description")
    val description: String,
)
