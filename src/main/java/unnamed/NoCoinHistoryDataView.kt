/*
 * A stateless composable that draws the empty-history string as one centred, gray, 14 sp line
 * across the full width, with no callbacks.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor

/**
 * Shown in the coin history list when the wallet has no transactions yet.
 */
@Composable
fun NoCoinHistoryDataView() {
    // fillMaxWidth comes before padding, so the 24 dp sides are inset within the full width, and
    // TextAlign.Center centres the line in the space that remains.
    Text(
        text = stringResource(id = R.string.coin_history_transaction_empty_text),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 40.dp),
        color = JaldavelColor.Text.gray,
        fontSize = 14.sp,
        textAlign = TextAlign.Center,
    )
}
