/*
 * Defines five fixed composable item bodies for a lazy list: an empty-state message, a failure
 * message (two identical copies), a centered loading spinner and a 100dp bottom spacer. Each is a
 * LazyItemScope lambda kept in a property of one object, so every reader gets the same lambda
 * instead of building a new one. None reads outside state beyond string resources and a theme
 * color.
 */
package jp.jaldavel.app.player.ui.setting.purchasehistoryCompose.otherhistory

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
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor

/**
 * The properties are var, so reassigning one changes what every later reader of it draws.
 */
object `ComposableSingletons$OtherHistoryScreenKt` {
    /**
     * Empty-state message: full width, centered text, 24dp padding at the sides, 32dp above and
     * none below.
     */
    internal var lambda_1: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.coin_history_transaction_empty_text),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 32.dp, end = 24.dp, bottom = 0.dp),
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
    }
    /**
     * Failure message with the same layout as lambda_1; only the string resource differs.
     */
    internal var lambda_2: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.coin_history_transaction_failed_text),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 32.dp, end = 24.dp, bottom = 0.dp),
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
    }
    /**
     * Loading row: the Box spans the width and adds 16dp padding on every side, so the spinner
     * sits centered with room around it.
     */
    internal var lambda_3: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator(color = JaldavelColor.Icon.orange)
        }
    }
    /**
     * Fixed 100dp of blank height with no content.
     */
    internal var lambda_4: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(100.dp),
        )
    }
    /**
     * Same text and layout as lambda_2.
     */
    internal var lambda_5: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.coin_history_transaction_failed_text),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 32.dp, end = 24.dp, bottom = 0.dp),
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
    }
}
