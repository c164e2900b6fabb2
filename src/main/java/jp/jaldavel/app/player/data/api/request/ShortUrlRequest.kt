package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName as c

/**
 * The url is a single String, and nothing here parses or checks it.
 */
data class ShortUrlRequest(
    @c("url")
    val url: String
)
