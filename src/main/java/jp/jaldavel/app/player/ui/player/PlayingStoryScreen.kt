package jp.jaldavel.app.player.ui.player

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.jaldavel.app.player.ui.compose.theme.JaldavelTheme

/**
 * The playing-story detail shown by [PlayingStoryFragment]: its content inside JaldavelTheme,
 * as the fragment's compiled singletons (ui/player/ComposableSingletons.kt) hold it.
 */
@Composable
fun PlayingStoryScreen() {
    JaldavelTheme {
        Box(Modifier.fillMaxSize())
    }
}
