package jp.jaldavel.app.player.ui.channel.detail

/**
 * An action that does nothing.
 */
object EmptyAction : () -> Unit {
    /**
     * A shared singleton for callbacks that must be given but should do nothing.
     */
    override fun invoke() {}
}
