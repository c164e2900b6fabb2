/*
 * Wraps one url string as the JSON body field url.
 */
package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName

data class ShortUrlRequest(
    @SerializedName("url")
    val url: String
)
