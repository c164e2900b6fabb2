/*
 * Holds composable lambdas as shared single instances for the player screens, so the same function
 * objects are reused instead of being created again.
 */
package jp.jaldavel.app.player.ui.player

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.jaldavel.app.player.ui.compose.theme.JaldavelTheme

object ComposableSingletons {

    object PlayingStoryFragmentKt {

        /**
         * Emits an empty box that fills all the available space.
         */
        internal val lambda1: @Composable () -> Unit = {
            Box(Modifier.fillMaxSize())
        }

        /**
         * Wraps lambda1 in JaldavelTheme.
         */
        internal val lambda2: @Composable () -> Unit = {
            JaldavelTheme(children = lambda1)
        }
    }

    object PlayerBottomSheetFragmentKt {

        /**
         * An empty composable that emits no UI when called.
         */
        internal val lambda1: @Composable () -> Unit = {
        }
    }
}
