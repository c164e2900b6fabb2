/*
 * Holds one shared composable lambda, nested under WorkListScreenKt, that draws the ic_home_back
 * drawable as an Icon with no content description. Every caller gets the same lambda instance.
 */
package jp.jaldavel.app.player.ui.main.home.seemore.works

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import jp.jaldavel.app.player.R

internal object ComposableSingletons {
    internal object WorkListScreenKt {
        // Back navigation icon used by the work list screen
        internal val lambda_1: @Composable () -> Unit = {
            Icon(painter = painterResource(id = R.drawable.ic_home_back), contentDescription = null)
        }
    }
}
