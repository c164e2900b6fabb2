/*
 * Starts playback of a purchased story's channel from the tab fragment: it sets the continuous
 * play list and plays on the main dispatcher, counts the play, and clears the tapped purchase
 * story.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PurchaseStoryPlayAction(private val fragment: TabAllSeriesChannelStoryListFragment, private val channel: Channel): Function0<Unit> {
    override fun invoke() {
        // The play list has to be set before playback starts.
        CoroutineScope(Dispatchers.Main).launch {
            fragment.viewModel.setContinuousPlayList(channel)
            fragment.channelStoriesChannelAdapter.playFromSource(StoryChannelAdapter.ItemType.TYPE_PGC_STORY, channel, TabAllSeriesChannelStoryListFragment.source)
        }
        // These lines run before the launched block, because launch on Dispatchers.Main only
        // schedules it.
        fragment.baseViewModel.addPlayCount()
        // postValue delivers null on the main thread later, resetting the tapped purchase story.
        fragment.viewModel.tappedPurchaseStory.postValue(null)
    }
}
