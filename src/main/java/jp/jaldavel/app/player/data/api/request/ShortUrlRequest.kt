package jp.jaldavel.app.player.data.api.request

/**
 * The url is a single String, and nothing here parses or checks it.
 */
data class ShortUrlRequest(
    @og.c("url")
    val url: String
)
