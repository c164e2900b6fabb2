/*
 * Wraps the one string that Gson reads from the response's "url" key.
 */
package jp.jaldavel.app.player.data.api.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class ResponseValueShortUrl(
    @field:SerializedName("url")
    val url: String
) : Serializable
