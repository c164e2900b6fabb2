/*
 * Keeps dialog text lambdas as object fields, so each is built once and the same instance is
 * shared by every caller.
 */
package jp.jaldavel.app.player.ui.billing

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * コンポーザブル関数のラムダをキャッシュするSingleton
 */
object ComposableSingletons {
    object ComposePurchaseCompletionDialogKt {
        /**
         * The RowScope receiver lets these two be passed where row-scoped content is expected,
         * such as button content.
         */
        internal val lambda_1: @Composable RowScope.() -> Unit = {
            Text(text = "OK")
        }

        internal val lambda_2: @Composable RowScope.() -> Unit = {
            Text(text = "Cancel")
        }

        internal val lambda_3: @Composable () -> Unit = {
            Text("AlertDialog")
        }

        internal val lambda_4: @Composable () -> Unit = {
            Text("これはJetpack Composeのダイアログです。Material3デザインに対応しています。")
        }
    }
}
