/*
 * Play-button callback that logs the tap event for the channel, then starts playback through the
 * fragment's suspending playStoryFromDialog.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter
import jp.jaldavel.app.player.utils.FirebaseUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnItemTapPlayPlayAction(
    private val fragment: TabAllSeriesChannelStoryListFragment,
    private val item: Channel,
    private val itemType: StoryChannelAdapter.ItemType
) : () -> Unit {
    override fun invoke() {
        val channelViewId = item.viewId
        // A channel without a story sends an empty story view id.
        val storyViewId = item.story?.viewId ?: ""
        val storyId = item.story?.id.toString()
        FirebaseUtil.sendEventLogTapPgcZeroYenPlusDialogPlayButton(item)
        // invoke is not a suspend function, so a new main-dispatcher coroutine is launched to make
        // the call.
        CoroutineScope(Dispatchers.Main).launch {
            fragment.playStoryFromDialog(channelViewId, storyViewId, storyId, item, itemType)
        }
    }
}
