/*
 * Builds the recommended-purchase item of the coin list. It draws a 16dp gap, then a shortfall
 * view fed from the captured title and coin counts, then another gap, then the recommended
 * product. Tapping the product asks the billing view model to check it, stores its id and sets the
 * click flag in the shared states. The detail link animates the list to its last item on the
 * captured coroutine scope.
 */
package jp.jaldavel.app.player.ui.mypage.coinpurchase

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import jp.jaldavel.app.player.model.CoinProduct

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * dirty is the screen's change mask, and only its bits from nine upward reach ShortfallCoinView;
 * the coin counts are captured as values, so changed counts need a new instance.
 */
class RecommendCoinItem(private val shortfallTitle: String, private val productAmount: Int, private val heldCoin: Int, private val shortfallCoin: Int, private val dirty: Int, private val recommendCoin: CoinProduct, private val viewModel: PlayStoreBillingViewModel, private val tappedProductIdState: MutableState<String>, private val onClickFlgState: MutableState<Boolean>, private val scope: CoroutineScope, private val scrollState: LazyListState) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip this group
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(2052447244, changed, -1, "jp.jaldavel.app.player.ui.mypage.coinpurchase.CoinPurchaseScreen.<anonymous>.<anonymous> (CoinPurchaseScreen.kt:144)")
            }
            Spacer(Modifier.height(16.dp), composer, 6)
            // Forward the change flags of the four shortfall arguments from the screen's dirty mask
            ShortfallCoinView(
                shortfallTitle,
                productAmount,
                heldCoin,
                shortfallCoin,
                composer,
                dirty shr 9 and 14 or (dirty shr 9 and 112) or (dirty shr 9 and 896) or (dirty shr 9 and 7168),
            )
            Spacer(Modifier.height(16.dp), composer, 6)
            // The tap handler does the same three steps as RecommendProductSelect, in the same
            // order.
            RecommendPurchaseCoinView(
                recommendCoin,
                onClick = { productId ->
                    viewModel.checkExistenceOfProduct(productId)
                    tappedProductIdState.value = productId
                    onClickFlgState.value = true
                },
                onClickDetailLink = {
                    // Scroll to the last item of the list
                    scope.launch {
                        // The launch runs the suspending scroll outside the click handler, and the
                        // target index comes from the current layout info, at offset 0.
                        scrollState.animateScrollToItem(scrollState.layoutInfo.totalItemsCount - 1, 0)
                    }
                },
                composer,
                8,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
