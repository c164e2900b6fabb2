/*
 * Draws a top app bar pushed below the status bar, with a bold 16sp title and a back-arrow button.
 * The button forwards taps to the caller's onClick. The file also defines an internal composable
 * lambda that draws the ic_back drawable as an icon with no content description.
 */
package jp.jaldavel.app.player.ui.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import jp.jaldavel.app.player.ui.compose.theme.JaldavelTheme
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import jp.jaldavel.app.player.R

@Composable
fun BackNavigationTopAppBar(
    title: String,
    onClick: () -> Unit
) {
    // Padding comes before background, so the white fill covers only the bar below the status-bar
    // inset, not the inset itself.
    TopAppBar(
        modifier = Modifier
            .padding(WindowInsets.statusBars.asPaddingValues())
            .background(color = Color.White),
        title = {
            Text(
                text = title,
                color = JaldavelTheme.colors.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        },
        navigationIcon = {
            IconButton(onClick = { onClick() }) {
                // This arrow is the Material ArrowBack vector, not the ic_back drawable that
                // backNavigationIcon draws.
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = null
                )
            }
        }
    )
}

// Back arrow icon
internal val backNavigationIcon: @Composable () -> Unit = {
    Icon(ImageVector.vectorResource(id = R.drawable.ic_back), contentDescription = null)
}
