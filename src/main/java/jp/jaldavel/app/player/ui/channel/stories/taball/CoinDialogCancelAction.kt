/*
 * Stateless cancel callback for the coin consumption dialog whose invocation does nothing.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball

object CoinDialogCancelAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
