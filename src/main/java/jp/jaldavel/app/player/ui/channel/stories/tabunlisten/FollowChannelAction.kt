/*
 * When invoked, follows the held channel by its view id through the channel view model, logs the
 * follow-button tap, then shows the followed explanation dialog with an empty callback.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.channel.dialog.FollowedExplanationDialog
import jp.jaldavel.app.player.utils.FirebaseUtil

internal class FollowChannelAction(
    private val fragment: TabUnListenSeriesChannelStoryListFragment,
    private val item: Channel
) : () -> Unit {
    override fun invoke() {
        fragment.channelViewModel.followChannel(item.viewId)
        FirebaseUtil.sendEventTapPgcFollowDialogFollowButton(item)
        FollowedExplanationDialog.showDialog(fragment.childFragmentManager) {}
    }
}
