package jp.jaldavel.app.player.ui.main.home.seemore.stories

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import jp.jaldavel.app.player.R

/**
 * Back icon content shared by the story list screen.
 */
internal object ComposableSingletonsStoryListScreenKt {
  /**
   * Back icon with a null contentDescription, so accessibility services skip it.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
      Icon(painter = painterResource(id = R.drawable.ic_home_back), contentDescription = null)
  }
}
