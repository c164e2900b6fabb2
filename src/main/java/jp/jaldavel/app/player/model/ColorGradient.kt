/*
 * Pairs a start and an end color, read by Gson from the keys start and end.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

data class ColorGradient(
    @SerializedName("start")
    val start: EntryPointColor,
    @SerializedName("end")
    val end: EntryPointColor
)
