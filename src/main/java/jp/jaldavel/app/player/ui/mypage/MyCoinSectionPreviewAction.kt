/*
 * Singleton () -> Unit whose invoke does nothing; a no-op callback.
 */
package jp.jaldavel.app.player.ui.mypage

object MyCoinSectionPreviewAction : () -> Unit {
    override fun invoke() {}
}
