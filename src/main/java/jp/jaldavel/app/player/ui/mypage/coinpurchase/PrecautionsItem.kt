/*
 * Draws the precautions section as a lazy-list item and wires its two callbacks to
 * SettingActivity: the first opens the payment services screen and the second opens the commercial
 * transaction screen. Both callbacks do nothing when the activity is null. The skip check and the
 * trace events follow the same pattern as the other items in this package.
 */
package jp.jaldavel.app.player.ui.mypage.coinpurchase

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.fragment.app.FragmentActivity

import jp.jaldavel.app.player.ui.setting.SettingActivity

class PrecautionsItem(private val activity: FragmentActivity?) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip this group
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(2131227513, changed, -1, "jp.jaldavel.app.player.ui.mypage.coinpurchase.CoinPurchaseScreen.<anonymous>.<anonymous> (CoinPurchaseScreen.kt:191)")
            }
            // The callbacks are positional, so swapping the two lambdas swaps which screen each
            // link opens.
            PrecautionsSection(
                {
                    if (activity != null) SettingActivity.openPaymentServicesAct(activity)
                },
                {
                    if (activity != null) SettingActivity.openCommercialTransactionActJaldavel(activity)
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
