/*
 * Wraps a block request as a callback: on invoke, passes the comment author's userViewId and the
 * comment id to the fragment's view model.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.model.Comment

internal class BlockUserAction(
    private val fragment: StoryDetailFragment,
    private val item: Comment
) :
    () -> Unit {
    override fun invoke() {
        fragment.viewModel.blockUser(item.userViewId, item.id)
    }
}
