package jp.jaldavel.app.player.ui.setting.purchasehistoryCompose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor

// Rows shared by the purchase history lists.

/**
 * Fills the list's viewport, so the message sits in the middle of the screen.
 */
@Composable
fun LazyItemScope.PurchaseHistoryEmptyItem() {
    HistoryMessage("購入履歴はありません。")
}

/**
 * A message in place of the history, such as when the device is offline.
 */
@Composable
fun LazyItemScope.HistoryErrorScreen(message: String) {
    HistoryMessage(message)
}

/**
 * Shown after the loaded rows while the next page loads.
 */
@Composable
fun LoadingNextPageItem(modifier: Modifier) {
    Row(
        modifier
            .fillMaxWidth()
            .height(40.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .height(24.dp)
                .width(24.dp),
            color = JaldavelColor.jaldavelOrange,
        )
    }
}

/**
 * Space after the last row, so it is not flush with the bottom of the screen.
 */
@Composable
fun PurchaseHistoryFooterItem() {
    Spacer(modifier = Modifier.height(40.dp))
}

@Composable
private fun LazyItemScope.HistoryMessage(message: String) {
    Column(
        modifier = Modifier.fillParentMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = message,
            color = JaldavelColor.Text.gray,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
        )
    }
}
