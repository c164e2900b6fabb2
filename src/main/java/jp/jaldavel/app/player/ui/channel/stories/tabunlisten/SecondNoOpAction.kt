package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

/**
 * Callback that does nothing.
 */
private object SecondNoOpAction : () -> Unit {
    /**
     * Every caller receives the same object, so no state is kept.
     */
    override fun invoke() {}
}
