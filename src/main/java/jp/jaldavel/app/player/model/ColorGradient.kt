package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c

/**
 * Both ends are required; a gradient always has exactly two colors.
 */
data class ColorGradient(
    @c("start")
    val start: EntryPointColor,
    @c("end")
    val end: EntryPointColor
)
