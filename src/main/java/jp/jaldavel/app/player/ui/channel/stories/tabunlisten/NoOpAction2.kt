/*
 * A second callback that does nothing when invoked, matching NoOpAction.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

object NoOpAction2 : () -> Unit {
    override fun invoke() {
        invokeAction()
    }

    private fun invokeAction() {
        // NOP
    }
}
