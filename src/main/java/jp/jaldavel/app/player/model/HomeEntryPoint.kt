package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

/**
 * One entry point (tab) of the home screen; gradientColors are the start and end colours of its tab.
 */
data class HomeEntryPoint(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("gradient_colors") val gradientColors: ColorGradient,
)
