/*
 * A callback that starts PGC playback for a channel, counts a play and clears the tapped purchase
 * story.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import jp.jaldavel.app.player.model.Channel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private class PlayPgcStoryAction(
    private val fragment: TabUnListenSeriesChannelStoryListFragment,
    private val channel: Channel
) : () -> Unit {
    override fun invoke() {
        // This scope isn't tied to the fragment's lifecycle. launch returns at once, so the lines
        // after it don't wait for playback.
        CoroutineScope(Dispatchers.Main).launch {
            fragment.playPgcStory(channel)
        }
        fragment.baseViewModel.addPlayCount()
        fragment.viewModel.tappedPurchaseStory.postValue(null)
    }
}
