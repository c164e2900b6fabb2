/*
 * Stateless confirm callback for the coin error dialog; invoking it performs no action.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball

object ErrorDialogConfirmAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
