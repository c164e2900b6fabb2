package jp.jaldavel.app.player.ui.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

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
