package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

/**
 * A work's channel as works lists show it: its view id, name, icon and how its stories can be
 * had for free.
 */
data class ChannelOfWorks(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("obtainability_options")
    val obtainabilityOptions: ObtainabilityOptions,
)
