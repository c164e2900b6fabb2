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
        if (channel.isSeries) {
            // Fire-and-forget: the code below runs at once, without waiting for the series play
            // list.
            CoroutineScope(Dispatchers.Main).launch {
                playSeriesChapters(fragment, channel)
            }
            fragment.binding.btnPlay.isSelected = true
            fragment.viewModel.addPlayCount()
            fragment.playChapters()
        } else {
            // Both branches count a play before calling playChapters.
            fragment.viewModel.addPlayCount()
            fragment.playChapters()
        }
    }
}
