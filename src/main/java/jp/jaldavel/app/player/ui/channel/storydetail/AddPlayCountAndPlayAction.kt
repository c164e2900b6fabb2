package jp.jaldavel.app.player.ui.channel.storydetail

/**
 * Callback that adds a play count and starts playback.
 * @see jp.jaldavel.app.player.ui.channel.storydetail.StoryDetailFragment
 */
internal class AddPlayCountAndPlayAction(
    private val fragment: StoryDetailFragment
) : () -> Unit {
    /**
     * The play count is added before playback starts.
     */
    override fun invoke() {
        fragment.viewModel.addPlayCount()
        fragment.playChapters()
    }
}
