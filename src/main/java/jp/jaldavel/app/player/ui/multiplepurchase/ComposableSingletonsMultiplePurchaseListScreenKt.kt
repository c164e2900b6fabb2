/*
 * Keeps two composable lambdas as vals of a singleton object, so callers reuse one instance of
 * each instead of creating new lambdas.
 */
package jp.jaldavel.app.player.ui.multiplepurchase

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.jaldavel.app.player.R

/**
 * lambda2 looks up its message with stringResource each time it is composed.
 */
object ComposableSingletonsMultiplePurchaseListScreenKt {

    // TextButtonの中身（「OK」ラベル）
    internal val lambda1: @Composable RowScope.() -> Unit = {
        Text("OK")
    }

    // 選択上限ダイアログのメッセージ
    internal val lambda2: @Composable () -> Unit = {
        Text(stringResource(R.string.multiple_purchase_select_limit_dialog_message))
    }
}
