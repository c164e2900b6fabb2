/*
 * A String callback; invoke takes a string and has no effect.
 */
package jp.jaldavel.app.player.ui.mypage.coinpurchase

internal object PreviewCoinPromotionBannersCallback : Function1<String, Unit> {
    override fun invoke(it: String) {
    }
}
