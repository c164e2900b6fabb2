/*
 * Supplies a loading handler that does nothing when it is called.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

object GetCoinBalanceNoOp : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
