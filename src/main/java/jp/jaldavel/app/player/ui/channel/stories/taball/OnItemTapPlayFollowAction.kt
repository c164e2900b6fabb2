/*
 * Runs when the user accepts the follow prompt: asks the channel view model to follow the channel
 * by its view id, logs the tap, then shows an explanation dialog whose callback does nothing.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.channel.dialog.FollowedExplanationDialog
import jp.jaldavel.app.player.utils.FirebaseUtil

class OnItemTapPlayFollowAction(
    private val fragment: TabAllSeriesChannelStoryListFragment,
    private val item: Channel
) : Function0<Unit> {
    override fun invoke() {
        fragment.channelViewModel.followChannel(item.viewId)
        FirebaseUtil.sendEventTapPgcFollowDialogFollowButton(item)
        FollowedExplanationDialog.showDialog(
            fragment.childFragmentManager,
            OnItemTapPlayNoOpAction
        )
    }
}
