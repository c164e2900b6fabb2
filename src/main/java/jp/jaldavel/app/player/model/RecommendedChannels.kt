/*
 * Groups a named list of recommended channels; only cursor and label are declared nullable, so
 * callers must handle them being absent.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

data class RecommendedChannels(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("channels") val channels: List<RecommendedChannel>,
    @SerializedName("cursor") val cursor: String?,
    @SerializedName("label") val label: HomeSectionLabel?
)
