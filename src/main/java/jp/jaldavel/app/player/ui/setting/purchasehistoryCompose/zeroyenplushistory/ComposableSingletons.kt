/*
 * Holds fixed composable item bodies for a lazy list. Each is a LazyItemScope extension lambda, so
 * it can be handed directly to a list item: centered 14sp text for an empty result, centered
 * failure text (the same content appears as both lambda_2 and lambda_5), a centered progress
 * spinner, and a 100dp spacer. None of them takes parameters or reads outside state. Each field is
 * therefore built once, when the object is first accessed, and the same instance is returned every
 * time.
 */
package jp.jaldavel.app.player.ui.setting.purchasehistoryCompose.zeroyenplushistory

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor

/**
 * The three text lambdas share one layout: full width with 24dp on each side, 32dp above and none
 * below. Because the Text fills the row, TextAlign.Center centers the message across the whole
 * list width.
 */
internal object `ComposableSingletons$ZeroYenPlusHistoryScreenKt` {

    // 空状态视图 Lambda
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        val res = stringResource(jp.jaldavel.app.player.R.string.coin_history_transaction_empty_text)
        val modifier = Modifier.fillMaxWidth().padding(
            start = 24.dp,
            top = 32.dp,
            end = 24.dp,
            bottom = 0.dp
        )
        Text(
            text = res,
            modifier = modifier,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }

    // 错误视图 Lambda
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
        val res = stringResource(jp.jaldavel.app.player.R.string.coin_history_transaction_failed_text)
        val modifier = Modifier.fillMaxWidth().padding(
            start = 24.dp,
            top = 32.dp,
            end = 24.dp,
            bottom = 0.dp
        )
        Text(
            text = res,
            modifier = modifier,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }

    // 加载中的进度指示器 Lambda
    internal val lambda_3: @Composable LazyItemScope.() -> Unit = {
        val modifier = Modifier.fillMaxWidth().padding(16.dp)
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            // The Box fills the width and centers its content, so the spinner sits in the middle
            // with 16dp of padding on every side, drawn in the theme's orange icon color.
            CircularProgressIndicator(color = JaldavelColor.Icon.orange)
        }
    }

    // 高度 100dp 的留白 Lambda
    internal val lambda_4: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(100.dp))
    }

    // 错误视图 Lambda
    internal val lambda_5: @Composable LazyItemScope.() -> Unit = {
        val res = stringResource(jp.jaldavel.app.player.R.string.coin_history_transaction_failed_text)
        val modifier = Modifier.fillMaxWidth().padding(
            start = 24.dp,
            top = 32.dp,
            end = 24.dp,
            bottom = 0.dp
        )
        Text(
            text = res,
            modifier = modifier,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }
}
