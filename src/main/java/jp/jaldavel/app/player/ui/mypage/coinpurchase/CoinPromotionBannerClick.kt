/*
 * Wraps a banner and a click callback as a no-argument function that hands both to onClickBanner
 * when invoked.
 */
package jp.jaldavel.app.player.ui.mypage.coinpurchase

import jp.jaldavel.app.player.model.CoinBanner

class CoinPromotionBannerClick(private val banner: CoinBanner, private val onClick: (bannerId: String) -> Unit) : () -> Unit {
    override fun invoke() {
        onClickBanner(banner, onClick)
    }
}
