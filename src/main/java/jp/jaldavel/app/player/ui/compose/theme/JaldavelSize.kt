/*
 * Defines a spacing scale where each step doubles the previous one, from 4 dp to 64 dp.
 * JaldavelTheme.sizes returns a fresh default instance.
 */
package jp.jaldavel.app.player.ui.compose.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import javax.annotation.concurrent.Immutable

@Immutable
data class JaldavelSize(
    val smaller: Dp = 4.dp,
    val small: Dp = 8.dp,
    val medium: Dp = 16.dp,
    val large: Dp = 32.dp,
    val larger: Dp = 64.dp,
)
