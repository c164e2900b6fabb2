/*
 * Draws the coin promotion banners as one lazy-list item. Unless the composer can skip the group,
 * it reads the current banner list from the State and draws it, and a clicked link opens as a web
 * view article through SettingActivity. Trace events wrap the work only while tracing is active.
 */
package jp.jaldavel.app.player.ui.mypage.coinpurchase

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity

import jp.jaldavel.app.player.model.CoinBanner
import jp.jaldavel.app.player.ui.setting.SettingActivity

class CoinPromotionBannersItem(private val isDisplayShortfallCoinView: Boolean, private val coinPromotionBanners: State<List<CoinBanner>>, private val activity: FragmentActivity?) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip this group
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1506054603, changed, -1, "jp.jaldavel.app.player.ui.mypage.coinpurchase.CoinPurchaseScreen.<anonymous>.<anonymous> (CoinPurchaseScreen.kt:129)")
            }
            // Reading coinPromotionBanners.value here makes this item depend on the state, so a
            // new banner list recomposes it; a null activity makes every click do nothing.
            CoinPromotionBanners(
                banners = coinPromotionBanners.value,
                onClick = { link -> if (activity != null) SettingActivity.openWebViewArticle(activity, link) },
                composer,
                8,
            )
            // The 24dp gap is drawn only when the shortfall view is hidden.
            if (!isDisplayShortfallCoinView) {
                Spacer(Modifier.height(24.dp), composer, 6)
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
