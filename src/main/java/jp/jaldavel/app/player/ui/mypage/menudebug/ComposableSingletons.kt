/*
 * Holds two composable lambdas for the debug menu toolbar. The first draws the menu title from
 * R.string.title_menu_debug, bold at 16sp, in the primary text colour. The second draws a filled
 * back arrow whose content description is "Back". Because both are properties of a singleton
 * object, each lambda is created only once.
 */
package jp.jaldavel.app.player.ui.mypage.menudebug

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import jp.jaldavel.app.player.R

@Suppress("ClassName", "ObjectPropertyName")
object `ComposableSingletons$MenuDebugScreenKt` {
    internal val `lambda-1`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.title_menu_debug),
            color = colorResource(R.color.textPrimary),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
    }

    internal val `lambda-2`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "Back",
        )
    }
}
