/*
 * A function object whose invoke has an empty, Unit-returning body.
 */
package jp.jaldavel.app.player.ui.multiplepurchase

object MultiplePurchaseScreenPreviewEmptyAction3 : () -> Unit {
    override fun invoke() = Unit
}
