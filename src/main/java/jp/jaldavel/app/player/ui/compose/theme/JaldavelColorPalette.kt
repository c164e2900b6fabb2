package jp.jaldavel.app.player.ui.compose.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/**
 * This is the color set returned by JaldavelTheme.colors; materialColors supplies the Material3
 * scheme.
 */
interface JaldavelColorPalette {
    val textPrimary: Color

    val gray: Color
    val lightGray: Color
    val moreLightGray: Color
    val extraLightGray: Color
    val tabBarBackground: Color
    val hashtag: Color
    val alert: Color
    val jaldavelOrange: Color
    val lightOrange: Color
    val background: Color

    val lightYellow: Color
    val orangeGradientStart: Color

    val materialColors: ColorScheme
}
