/*
 * Holds prebuilt lazy-list item bodies for the coin history screen: a centered empty-state
 * message, two centered failure messages, a loading spinner and a blank spacer. Each body is a
 * composable lambda created once as a field of this object, so every reference gets the same
 * instance. The three text items share one layout: full width, 24dp side padding, 32dp top padding
 * and 14sp centered text.
 */
package unnamed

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

// List item contents shared by the coin history screen.
object ComposableSingletonsCoinHistoryScreenKt {

    /**
     * Reads coin_history_transaction_empty_text in the current locale and sets no bottom padding,
     * so any gap below comes from the next item.
     */
    val emptyTransactionsItem: @Composable LazyItemScope.() -> Unit = {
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
     * Uses the same string resource and layout as otherTransactionFailedItem, so a change to the
     * failure text or padding must be made in both.
     */
    val transactionFailedItem: @Composable LazyItemScope.() -> Unit = {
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
     * Centers the spinner in a full-width box padded 16dp on every side.
     */
    val loadingItem: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Uses the material, not material3, progress indicator, tinted with the theme's orange
            // icon color.
            CircularProgressIndicator(color = JaldavelColor.Icon.orange)
        }
    }

    /**
     * Takes 100dp of blank height and sets no width.
     */
    val bottomSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(100.dp))
    }

    val otherTransactionFailedItem: @Composable LazyItemScope.() -> Unit = {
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
