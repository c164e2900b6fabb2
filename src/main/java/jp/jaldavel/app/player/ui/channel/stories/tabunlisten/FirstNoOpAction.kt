package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

/**
 * Callback that does nothing.
 */
private object FirstNoOpAction : () -> Unit {
    /**
     * One shared instance serves every place this callback is passed.
     */
    override fun invoke() {}
}
