/*
 * On failure, only turns off the comment-loading indicator and leaves the posted comment list
 * unchanged.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.utils.ErrorResponse

class GetCommentByStoryIdErrorCallback(
    private val viewModel: StoryDetailViewModel
) : (ErrorResponse) -> Unit {
    override fun invoke(response: ErrorResponse) {
        viewModel.isLoadingViewComment.set(false)
    }
}
