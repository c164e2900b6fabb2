package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

/** The home section a banner of type link_to_section points at. */
data class HomeSection(
    @SerializedName("type")
    val type: String,
    @SerializedName("value")
    val value: String
)
