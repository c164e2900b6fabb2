package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c

/**
 * One end of an entry point's gradient, as the red, green and blue parts of the color.
 */
data class EntryPointColor(
    @c("red")
    val red: Int,
    @c("green")
    val green: Int,
    @c("blue")
    val blue: Int
)
