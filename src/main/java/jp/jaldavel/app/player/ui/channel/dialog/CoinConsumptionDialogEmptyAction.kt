/*
 * A shared no-op click action for dialog buttons that need no handler.
 */
package jp.jaldavel.app.player.ui.channel.dialog

object CoinConsumptionDialogEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
