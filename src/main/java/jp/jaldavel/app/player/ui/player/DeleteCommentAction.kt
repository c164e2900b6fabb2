package jp.jaldavel.app.player.ui.player

import jp.jaldavel.app.player.model.Comment

/**
 * Removes only this comment, identified by its id.
 */
internal class DeleteCommentAction(private val fragment: PlayerBottomSheetFragment, private val comment: Comment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.removeComment(comment.id)
    }
}
