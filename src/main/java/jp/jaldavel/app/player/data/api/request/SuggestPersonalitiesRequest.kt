package jp.jaldavel.app.player.data.api.request

/**
 * The trailing comma is valid Kotlin, and keyword is the only field.
 */
data class SuggestPersonalitiesRequest(
    @og.c("keyword")
    val keyword: String,
)
