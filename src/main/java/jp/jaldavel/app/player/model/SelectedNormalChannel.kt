package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c

/**
 * A channel picked for a home section: its view id, name and icon.
 */
data class SelectedNormalChannel(
    @c("id") val id: String,
    @c("name") val name: String,
    @c("icon") val icon: String,
)
