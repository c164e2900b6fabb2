/*
 * A no-argument action; calling invoke has no effect at all.
 */
package jp.jaldavel.app.player.ui.mypage.coinpurchase

internal object PreviewRecommendPurchaseCoinViewAction : Function0<Unit> {
    override fun invoke() {
    }
}
