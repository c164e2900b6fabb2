/*
 * Starts playback from the story detail screen and adds one to the play count each time it runs.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.model.Channel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SeriesPlayAction(
    private val channel: Channel,
    private val fragment: StoryDetailFragment
) : () -> Unit {
    override fun invoke() {
        // For a series, the play list is loaded in a main-thread coroutine first, while the play
        // button is marked selected at once, before loading ends.
        if (channel.isSeries) {
            // The play is counted and started once the series play list is set.
            CoroutineScope(Dispatchers.Main).launch {
                playSeriesChapters(fragment, channel)
                fragment.viewModel.addPlayCount()
                fragment.playChapters()
            }
            fragment.binding.btnPlay.isSelected = true
        } else {
            // Other channels are counted and played right away.
            fragment.viewModel.addPlayCount()
            fragment.playChapters()
        }
    }
}
