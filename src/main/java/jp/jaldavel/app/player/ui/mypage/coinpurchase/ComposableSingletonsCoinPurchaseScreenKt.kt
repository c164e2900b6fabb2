/*
 * Keeps the label of the notice text button as a composable lambda in a shared object property, so
 * the same lambda instance is reused each time the label is drawn; it draws small, gray,
 * underlined text.
 */
package jp.jaldavel.app.player.ui.mypage.coinpurchase

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor

internal object ComposableSingletonsCoinPurchaseScreenKt {
    // Label of the text button that opens the purchase notes
    val noticeButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "注意事項はこちら",
            color = JaldavelColor.Text.gray,
            fontSize = 11.sp,
            textDecoration = TextDecoration.Underline
        )
    }
}
