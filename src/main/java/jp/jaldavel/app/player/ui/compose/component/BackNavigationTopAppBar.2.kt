package jp.jaldavel.app.player.ui.compose.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

import jp.jaldavel.app.player.R

// Back arrow icon
internal val backNavigationIcon: @Composable () -> Unit = {
    Icon(ImageVector.vectorResource(id = R.drawable.ic_back), contentDescription = null)
}
