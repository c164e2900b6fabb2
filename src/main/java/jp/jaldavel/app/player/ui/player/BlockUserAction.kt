/*
 * Blocks a comment's author through the player view model and passes along the comment id.
 */
package jp.jaldavel.app.player.ui.player

import jp.jaldavel.app.player.model.Comment

internal class BlockUserAction(private val fragment: PlayerBottomSheetFragment, private val comment: Comment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.blockUser(comment.userViewId, comment.id)
    }
}
