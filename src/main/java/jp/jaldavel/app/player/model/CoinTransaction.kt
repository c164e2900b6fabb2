package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c

/**
 * Product and content default to null, so either may be absent.
 */
data class CoinTransaction(
    @c("title")
    val title: String,
    @c("event")
    val event: CoinTransactionEvent,
    @c("income_statement")
    val incomeStatement: CoinIncomeStatement,
    @c("issue_date")
    val issueDate: String,
    @c("product")
    val product: CoinTransactionProduct? = null,
    @c("content")
    val content: CoinTransactionContent? = null,
)
