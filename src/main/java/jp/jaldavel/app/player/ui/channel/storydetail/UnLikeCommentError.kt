/*
 * When unliking fails, calls updateLike(true) on the comment, then posts that same comment so
 * observers can redraw it.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.model.Comment
import jp.jaldavel.app.player.utils.ErrorResponse

class UnLikeCommentError(
    private val comment: Comment,
    private val viewModel: StoryDetailViewModel
) : (ErrorResponse?) -> Unit {
    override fun invoke(response: ErrorResponse?) {
        comment.updateLike(true)
        viewModel.commentUnLikeError.postValue(comment)
    }
}
