package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

/**
 * Callback that does nothing, paired with [PlayPgcStoryAction].
 */
private object DismissNoOpAction : () -> Unit {
    /**
     * A single shared instance is reused wherever this callback is passed.
     */
    override fun invoke() {}
}
