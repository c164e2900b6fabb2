/*
 * Wraps comment removal as a callback: on invoke, passes the comment's id to the fragment view
 * model's removeComment.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.model.Comment

internal class RemoveCommentAction(
    private val fragment: StoryDetailFragment,
    private val item: Comment
) :
    () -> Unit {
    override fun invoke() {
        fragment.viewModel.removeComment(item.id)
    }
}
