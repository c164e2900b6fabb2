/*
 * A no-argument action whose invoke returns immediately without any effect.
 */
package jp.jaldavel.app.player.ui.mypage.coinpurchase

internal object PreviewPrecautionsSectionAction1 : Function0<Unit> {
    override fun invoke() {
    }
}
