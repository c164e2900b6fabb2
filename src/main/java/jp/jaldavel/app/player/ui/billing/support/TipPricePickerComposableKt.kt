/*
 * Shows a tip price picker: a fixed-height scrolling list of coin-badged amounts, with one row
 * highlighted as selected, above a cancel button and a confirm button. The selection is held only
 * in remembered state inside the composable. Tapping a row replaces the selection, and the confirm
 * button passes the current value to the caller's callback. Cancel calls its own callback and
 * passes nothing. The preview renders the picker with sample amounts and no-op callbacks.
 */
package jp.jaldavel.app.player.ui.billing.support

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor
import jp.jaldavel.app.player.utils.formatCurrency
import jp.jaldavel.app.player.utils.safeClickable

@Composable
fun TipPricePickerComposable(
    prices: List<Int>,
    onClickSetFreeSupport: (Int?) -> Unit,
    onClickCancel: () -> Unit
) {
    // Starts at the first price, or null when prices is empty. The remember call has no keys, so a
    // later prices list does not reset it. For example, if prices starts as [50, 200], the picker
    // opens with 50 selected. If a new list without 50 arrives, no row is highlighted, but confirm
    // still sends 50.
    val selectedPrice: MutableState<Int?> = remember { mutableStateOf(prices.firstOrNull()) }
    Column(
        modifier = Modifier
            .padding(horizontal = 0.dp, vertical = 40.dp)
    ) {
        // Rows are 48.dp tall, so the 262.dp height shows five full rows (240.dp) plus part of a
        // sixth. Longer lists scroll inside this box.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .height(262.dp)
        ) {
            // Rows are matched to the selection by value, not position. If the same amount appears
            // twice in prices, tapping either one highlights both.
            items(prices) { price ->
                Row(
                    modifier = Modifier
                        .height(48.dp)
                        .fillMaxWidth()
                        .background(color = if (selectedPrice.value != null && price == selectedPrice.value) {
                            // The selected row gets the extra-light gray background and every
                            // other row stays white. A null selection matches no row, because
                            // price is a non-null Int.
                            JaldavelColor.Background.extraLightGray
                        } else {
                            JaldavelColor.Background.white
                        })
                        .clickable {
                            // Writing the state recomposes the list and moves the highlight. No
                            // callback fires until a button is pressed.
                            selectedPrice.value = price
                        }
                        .padding(horizontal = 24.dp, vertical = 0.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_badge_coin),
                        contentDescription = "Amount Image",
                        modifier = Modifier.size(25.dp)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = formatCurrency(price),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
        // The two 156.dp buttons and the 14.dp spacer need at least 326.dp of width. SpaceBetween
        // spreads any extra width into the gaps between them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, top = 12.dp, end = 0.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            content = {
                Box(
                    modifier = Modifier
                        .width(156.dp)
                        .height(44.dp)
                        .clip(shape = RoundedCornerShape(22.dp))
                        .background(JaldavelColor.Button.extraLightGray)
                        .safeClickable { onClickCancel() }
                ) {
                    // The cancel box calls onClickCancel through safeClickable and leaves
                    // selectedPrice unchanged.
                    Text(
                        text = "キャンセル",
                        modifier = Modifier
                            .align(Alignment.Center)
                            .fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        color = JaldavelColor.Text.black,
                    )
                }
                Spacer(modifier = Modifier.width(14.dp))
                Box(
                    modifier = Modifier
                        .width(156.dp)
                        .height(44.dp)
                        .clip(shape = RoundedCornerShape(22.dp))
                        .background(JaldavelColor.Button.orange)
                        .safeClickable { onClickSetFreeSupport(selectedPrice.value) }
                ) {
                    // The confirm box sends selectedPrice.value. Nothing ever sets the state to
                    // null, so it is null only if prices was empty when the picker was first
                    // composed.
                    Text(
                        text = "設定する",
                        modifier = Modifier
                            .align(Alignment.Center)
                            .fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        color = JaldavelColor.Text.white,
                    )
                }
            }
        )
    }
}

/**
 * The sample has eight amounts, more than the 262.dp list shows at once, so the preview includes
 * scrolling rows and values up to 30000 for formatCurrency.
 */
@Preview
@Composable
private fun TipPricePickerComposablePreview() {
    TipPricePickerComposable(
        prices = listOf(50, 200, 300, 1000, 2000, 3000, 4000, 30000),
        onClickSetFreeSupport = {},
        onClickCancel = {},
    )
}
