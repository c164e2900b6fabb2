package jp.jaldavel.app.player.ui.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

object JaldavelTheme {

    /**
     * Retrieves the current [JaldavelColorPalette] at the call site's position in the hierarchy.
     */
    val colors: JaldavelColorPalette
        @Composable
        @ReadOnlyComposable
        get() = LocalColors.current

    /**
     * Returns a [JaldavelSize] with the default sizes.
     */
    val sizes: JaldavelSize
        /**
         * Not read from the composition, so every caller gets the defaults. Data-class equality
         * makes each new instance equal.
         */
        @Composable
        @ReadOnlyComposable
        get() = JaldavelSize()
}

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
