/*
 * A no-argument callback object whose invoke does nothing.
 */
package jp.jaldavel.app.player.ui.multiplepurchase

object MultiplePurchaseListScreenEmptyAction : () -> Unit {
    override fun invoke() = Unit

}
