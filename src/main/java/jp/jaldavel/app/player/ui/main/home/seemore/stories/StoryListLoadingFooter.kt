/*
 * Draws a full-width, 78dp-tall footer with a centered 24dp progress indicator. When the footer
 * enters composition, it asks the view model to load more stories.
 */
package jp.jaldavel.app.player.ui.main.home.seemore.stories

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor

// リスト末尾で追加ロードを要求するフッター
@Composable
internal fun BoxScope.StoryListLoadingFooter(viewModel: StoryListViewModelInterface) {
    Box(
        modifier = androidx.compose.ui.Modifier
            .fillMaxWidth()
            .height(78.dp)
            .align(Alignment.Center)
    ) {
        // The constant key runs the effect once each time the footer enters composition. If the
        // footer leaves composition and comes back, for example after scrolling away, it requests
        // another load.
        LaunchedEffect(key1 = true) {
            loadMoreEffect(viewModel)
        }
        CircularProgressIndicator(
            modifier = androidx.compose.ui.Modifier
                .size(24.dp)
                .align(Alignment.Center),
            color = JaldavelColor.jaldavelOrange,
        )
    }
}
