/*
 * Shows the coin balance section as a lazy-list item, with a purchase button that opens the coin
 * purchase view when an activity is present.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
import jp.jaldavel.app.player.ui.setting.SettingActivity
import kotlin.jvm.internal.Ref

/**
 * Each balance is held in a mutable reference rather than as a string, and a null activity makes
 * the purchase tap do nothing.
 */
internal class MyCoinSectionItem(
    private val totalCoin: Ref.ObjectRef<String>,
    private val paidCoin: Ref.ObjectRef<String>,
    private val bonusCoin: Ref.ObjectRef<String>,
    private val activity: FragmentActivity?,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The coin values are read when the item is composed, not when it is created
        showMyCoinSection(
            totalCoin = totalCoin.element,
            paidCoin = paidCoin.element,
            bonusCoin = bonusCoin.element,
            onPurchaseClick = {
                activity?.let { SettingActivity.openCoinPurchaseView(it) }
            }
        )
    }
}
