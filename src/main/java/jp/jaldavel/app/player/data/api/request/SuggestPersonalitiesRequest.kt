/*
 * Wraps a single keyword string as the JSON body field keyword.
 */
package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName

data class SuggestPersonalitiesRequest(
    @SerializedName("keyword")
    val keyword: String,
)
