package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

/**
 * A channel picked for a home section: its view id, name and icon.
 */
data class SelectedNormalChannel(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("icon") val icon: String,
)
