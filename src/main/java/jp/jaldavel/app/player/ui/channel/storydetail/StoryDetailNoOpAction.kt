package jp.jaldavel.app.player.ui.channel.storydetail

/**
 * No-op callback for the coin consumption dialog.
 * @see jp.jaldavel.app.player.ui.channel.storydetail.StoryDetailFragment
 */
internal object StoryDetailNoOpAction : () -> Unit {
    /**
     * Dismissing the dialog triggers nothing further.
     */
    override fun invoke() {

    }
}
