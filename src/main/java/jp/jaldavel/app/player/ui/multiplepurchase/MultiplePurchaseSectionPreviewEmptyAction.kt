/*
 * A callback object that does nothing when called with no arguments.
 */
package jp.jaldavel.app.player.ui.multiplepurchase

object MultiplePurchaseSectionPreviewEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
