/*
 * Describes one coin transaction as Gson maps it from JSON keys such as issue_date; product and
 * content are nullable and default to null, so a transaction may carry either, both or neither.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

data class CoinTransaction(
    @SerializedName("title")
    val title: String,
    @SerializedName("event")
    val event: CoinTransactionEvent,
    @SerializedName("income_statement")
    val incomeStatement: CoinIncomeStatement,
    @SerializedName("issue_date")
    val issueDate: String,
    @SerializedName("product")
    val product: CoinTransactionProduct? = null,
    @SerializedName("content")
    val content: CoinTransactionContent? = null,
)
