// Stands in for Compose Material (M2) MaterialTheme and Colors (androidx.compose.material:material,
// not served): the app reads MaterialTheme.colors outside any M2 theme, so the light defaults apply.
package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The M2 colour roles the app and these stand-ins read. */
@Immutable
class Colors(
    val primary: Color,
    val onPrimary: Color,
    val surface: Color,
    val onSurface: Color,
)

/** M2's light palette. */
internal fun lightColors(): Colors = Colors(
    primary = Color(0xFF6200EE),
    onPrimary = Color.White,
    surface = Color.White,
    onSurface = Color.Black,
)

internal val LocalColors = staticCompositionLocalOf { lightColors() }

object MaterialTheme {
    val colors: Colors
        @Composable
        @ReadOnlyComposable
        get() = LocalColors.current
}

/** The content colour that goes on [backgroundColor] when it is one of the theme's colours. */
@Composable
@ReadOnlyComposable
internal fun contentColorFor(backgroundColor: Color): Color {
    val colors = MaterialTheme.colors
    return when (backgroundColor) {
        colors.primary -> colors.onPrimary
        colors.surface -> colors.onSurface
        else -> androidx.compose.material3.LocalContentColor.current
    }
}
