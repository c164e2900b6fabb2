/*
 * Builds the default light palette: an object implementing JaldavelColorPalette copies each
 * top-level JaldavelColor value. It also derives a Material3 ColorScheme from textPrimary and
 * background. The file-level JvmName fixes the Java class name for this top-level function.
 * LocalColors' fallback and JaldavelTheme's default parameter both call it.
 */
@file:JvmName("JaldavelColorKt")

package jp.jaldavel.app.player.ui.compose.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme

/**
 * Each call builds a new palette object from the top-level JaldavelColor values; alphaGray is not
 * carried over.
 */
fun jaldavelLightColorPalette(): JaldavelColorPalette {
    return object : JaldavelColorPalette {
        override val textPrimary = JaldavelColor.textPrimary
        override val gray = JaldavelColor.gray
        override val lightGray = JaldavelColor.lightGray
        override val moreLightGray = JaldavelColor.moreLightGray
        override val extraLightGray = JaldavelColor.extraLightGray
        override val tabBarBackground = JaldavelColor.tabBarBackground
        override val hashtag = JaldavelColor.hashtag
        override val alert = JaldavelColor.alert
        override val jaldavelOrange = JaldavelColor.jaldavelOrange
        override val lightOrange = JaldavelColor.lightOrange
        override val background = JaldavelColor.background
        override val lightYellow = JaldavelColor.lightYellow
        override val orangeGradientStart = JaldavelColor.orangeGradientStart

        /**
         * This is set once when the object is built. Roles not named here keep lightColorScheme's
         * defaults. JaldavelTheme passes this scheme to MaterialTheme.
         */
        override val materialColors: ColorScheme = lightColorScheme(
            primary = JaldavelColor.textPrimary,
            background = JaldavelColor.background,
            surface = JaldavelColor.background,
            onSurface = JaldavelColor.textPrimary
        )
    }
}
