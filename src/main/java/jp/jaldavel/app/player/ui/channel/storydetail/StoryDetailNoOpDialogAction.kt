package jp.jaldavel.app.player.ui.channel.storydetail

/**
 * No-op callback for the error dialog.
 * @see jp.jaldavel.app.player.ui.channel.storydetail.StoryDetailFragment
 */
internal object StoryDetailNoOpDialogAction : () -> Unit {
    /**
     * Closing the error dialog triggers nothing further.
     */
    override fun invoke() {

    }
}
