/*
 * Play-button callback for a stay dialog: it logs the tap, starts stay-ticket playback in a new
 * main-thread coroutine, then adjusts the fragment's footer and follow prompt.
 */
package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter
import jp.jaldavel.app.player.utils.FirebaseUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StayDialogPlayAction(
    private val item: Channel,
    private val fragment: ChannelDetailForSeriesFragment,
    private val itemType: StoryChannelAdapter.ItemType?,
) : () -> Unit {
    override fun invoke() {
        val viewId = item.viewId
        // A channel without a story passes an empty story view id.
        val storyViewId = item.story?.viewId ?: ""
        FirebaseUtil.sendEventTapPgcDialogPlayButton(item)
        // launch returns at once, so the footer margin and follow prompt run before playback has
        // started.
        CoroutineScope(Dispatchers.Main).launch {
            stayDialogPlayback(fragment, item, viewId, storyViewId, itemType)
        }
        fragment.addMarginFooter()
        fragment.promptFollow(item)
    }
}
