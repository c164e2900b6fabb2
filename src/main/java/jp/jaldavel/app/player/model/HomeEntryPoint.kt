package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c

/**
 * A tab of the home screen: its id, name and the gradient of its button.
 */
data class HomeEntryPoint(
    @c("id")
    val id: String,
    @c("name")
    val name: String,
    @c("gradient")
    val gradient: ColorGradient
)
