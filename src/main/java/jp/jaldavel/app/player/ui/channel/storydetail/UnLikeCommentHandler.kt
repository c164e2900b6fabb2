/*
 * Routes an unlike response to its handlers: success does nothing, while the error path calls
 * updateLike(true) on the comment and reports it through the view model, which only the error path
 * receives.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.model.Comment
import jp.jaldavel.app.player.utils.handleApiDefault
import okhttp3.ResponseBody

class UnLikeCommentHandler(
    private val comment: Comment,
    private val viewModel: StoryDetailViewModel
) : (Resource<ResponseBody>) -> Unit {
    override fun invoke(response: Resource<ResponseBody>) {
        response.handleApiDefault(
            onSuccess = UnLikeCommentSuccess,
            onError = UnLikeCommentError(comment, viewModel)
        )
    }
}
