/*
 * Holds the url string of a link read from JSON.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

data class LinkToWebsite(
    @SerializedName("url")
    val url: String
)
