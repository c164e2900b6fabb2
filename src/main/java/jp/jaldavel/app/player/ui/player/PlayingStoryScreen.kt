package jp.jaldavel.app.player.ui.player

import androidx.compose.runtime.Composable

/**
 * The playing-story detail shown by [PlayingStoryFragment]: its content inside JaldavelTheme.
 */
@Composable
fun PlayingStoryScreen() {
    ComposableSingletons.PlayingStoryFragmentKt.lambda2()
}
