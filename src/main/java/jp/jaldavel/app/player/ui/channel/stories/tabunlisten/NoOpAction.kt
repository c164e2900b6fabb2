/*
 * Callback that does nothing when invoked, for slots needing a handler.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

object NoOpAction : () -> Unit {
    override fun invoke() {
        invokeAction()
    }

    private fun invokeAction() {
        // NOP
    }
}
