/*
 * Composable callable that draws an IconButton with the filled back arrow. A click forwards a back
 * press to the dispatcher passed to the constructor.
 */
package jp.jaldavel.app.player.ui.main.home.seemore.stories

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

internal class StoryListScreenIconLambda(
    private val onBackPressedDispatcher: OnBackPressedDispatcher?
) {
    // Back button of the story list.
    @Composable
    operator fun invoke() {
        // A safe call is used because the dispatcher may be null; in that case the click does
        // nothing.
        IconButton(onClick = { onBackPressedDispatcher?.onBackPressed() }) {
            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
        }
    }
}
