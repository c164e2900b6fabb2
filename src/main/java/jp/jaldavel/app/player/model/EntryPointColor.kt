package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

/**
 * One end of an entry point's gradient, as the red, green and blue parts of the color.
 */
data class EntryPointColor(
    @SerializedName("red")
    val red: Int,
    @SerializedName("green")
    val green: Int,
    @SerializedName("blue")
    val blue: Int
)
