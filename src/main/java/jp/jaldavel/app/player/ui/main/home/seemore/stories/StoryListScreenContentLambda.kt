/*
 * Composable callable that draws the title from the current StoryListUiState. The title is bold 16
 * sp text with 8 dp of horizontal padding.
 */
package jp.jaldavel.app.player.ui.main.home.seemore.stories

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class StoryListScreenContentLambda(
    private val uiStateDelegate: State<StoryListUiState>
) {
    // Single-line title of the story list.
    @Composable
    operator fun invoke() {
        // uiStateDelegate.value is read inside the composable, so Compose recomposes this text
        // when the state changes. A title too long for one line is cut and ends with an ellipsis.
        Text(
            text = uiStateDelegate.value.title,
            modifier = Modifier.padding(horizontal = 8.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
