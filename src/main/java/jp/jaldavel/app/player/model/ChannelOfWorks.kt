package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

/** A work (series channel) as listed in home sections and recommendations. */
data class ChannelOfWorks(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("obtainability_options") val obtainabilityOptions: ObtainabilityOptions,
)
