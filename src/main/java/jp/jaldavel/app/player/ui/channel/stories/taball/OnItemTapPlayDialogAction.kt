/*
 * Handles the play button of a channel dialog: logs the tap, starts the playback steps in a
 * coroutine on the main dispatcher, and, for a channel the user doesn't follow, also logs and
 * shows a follow prompt with follow and cancel callbacks.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter
import jp.jaldavel.app.player.ui.channel.dialog.PromoteFollowDialog
import jp.jaldavel.app.player.utils.FirebaseUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class OnItemTapPlayDialogAction(private val item: Channel, private val fragment: TabAllSeriesChannelStoryListFragment, private val itemType: StoryChannelAdapter.ItemType) : Function0<Unit> {
    override fun invoke() {
        val channelViewId = item.viewId
        // A channel with no story gives an empty story view id.
        val storyViewId =
            item.story?.viewId ?: ""
        // A null story or id becomes the text "null" here, since toString works on nullable
        // values.
        val storyId =
            item.story?.id.toString()
        FirebaseUtil.sendEventTapPgcDialogPlayButton(item)

        // launch returns at once, so the follow prompt below doesn't wait for the playback steps.
        CoroutineScope(Dispatchers.Main).launch {
            OnItemTapPlaySuspend(
                fragment,
                channelViewId,
                storyViewId,
                storyId,
                item,
                itemType
            ).run()

        }
        if (item.isFollowing.not()) {
            FirebaseUtil.sendEventImpsPgcFollowDialog(item)
            PromoteFollowDialog.showDialog(
                item,
                fragment.childFragmentManager,
                OnItemTapPlayFollowAction(fragment, item),
                OnItemTapPlayCancelAction(item)
            )

        }
    }
}
