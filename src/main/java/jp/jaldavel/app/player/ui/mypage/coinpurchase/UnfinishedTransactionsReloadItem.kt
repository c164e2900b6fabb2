/*
 * Shows a reload control for unfinished transactions as a lazy-list item. A click sets the coin
 * view model's loading flag to true, then passes the current unfinished purchases and the billing
 * view model to unfinishedPurchasesConsume. The skip check and the trace events follow the same
 * pattern as the other items in this package.
 */
package jp.jaldavel.app.player.ui.mypage.coinpurchase

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.android.billingclient.api.Purchase

class UnfinishedTransactionsReloadItem(private val coinViewModel: CoinPurchaseViewModel, private val viewModel: PlayStoreBillingViewModel, private val unfinishedPurchases: State<List<Purchase>?>) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip this group
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1393926764, changed, -1, "jp.jaldavel.app.player.ui.mypage.coinpurchase.CoinPurchaseScreen.<anonymous>.<anonymous> (CoinPurchaseScreen.kt:119)")
            }
            // The purchases are read when the click happens, not when the item is composed, and
            // the !! requires a non-null list at that moment; the loading flag is set before that
            // read.
            UnfinishedTransactionsReloadView(
                onClick = {
                    coinViewModel.isLoading().value = true
                    coinViewModel.unfinishedPurchasesConsume(unfinishedPurchases.value!!, viewModel)
                },
                composer,
                0,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
