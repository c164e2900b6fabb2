// Stands in for Compose Material (M2) progress indicators (androidx.compose.material:material,
// not served): the M2 signatures the app calls, handed on to the served Material 3 indicators.
package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** An indeterminate spinner. */
@Composable
fun CircularProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.primary,
    strokeWidth: Dp = 4.dp
) {
    androidx.compose.material3.CircularProgressIndicator(
        modifier = modifier,
        color = color,
        strokeWidth = strokeWidth
    )
}

/** A bar filled to [progress] (0..1) in [color] over a [backgroundColor] track. */
@Composable
fun LinearProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.primary,
    backgroundColor: Color = color.copy(alpha = 0.24f)
) {
    androidx.compose.material3.LinearProgressIndicator(
        progress = { progress },
        modifier = modifier,
        color = color,
        trackColor = backgroundColor
    )
}
