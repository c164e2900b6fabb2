/*
 * Has the same shape as the story section but lists SelectedNormalChannel entries; Gson fills it,
 * and only cursor and label may be null.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

data class SelectedNormalChannels(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("channels") val channels: List<SelectedNormalChannel>,
    @SerializedName("cursor") val cursor: String?,
    @SerializedName("label") val label: HomeSectionLabel?,
)
