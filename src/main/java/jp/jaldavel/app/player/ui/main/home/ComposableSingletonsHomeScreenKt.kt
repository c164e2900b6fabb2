/*
 * Keeps one shared composable lambda that draws the app logo at a fixed 24 dp, centered in a box
 * that fills all the space its caller gives it.
 */
package jp.jaldavel.app.player.ui.main.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import jp.jaldavel.app.player.R

internal object ComposableSingletonsHomeScreenKt {
  // App logo centered in the whole available space
  val centeredLogo: @Composable () -> Unit = {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
      // A null description marks the logo as decorative.
      Image(
          painter = painterResource(R.drawable.ic_logo_jaldavel),
          contentDescription = null,
          modifier = Modifier.size(24.dp)
      )
    }
  }
}
