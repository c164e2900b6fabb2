package jp.jaldavel.app.player.ui.compose.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Fallback palette when no JaldavelTheme encloses the reader, so LocalColors always resolves.
 */
val LocalColors = staticCompositionLocalOf { jaldavelLightColorPalette() }

@Composable fun JaldavelTheme(
    palette: JaldavelColorPalette = jaldavelLightColorPalette(),
    children: @Composable () -> Unit
) {
    // LocalColors and MaterialTheme get the same palette, so custom and Material colors stay
    // consistent.
    CompositionLocalProvider(
        LocalColors provides palette
    ) {
        MaterialTheme(colorScheme = palette.materialColors) { children() }
    }
}
