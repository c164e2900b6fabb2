/*
 * Runs when a comment-like request finishes, using handleApiDefault: success changes nothing, and
 * an error posts the comment to commentLikeError.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.model.Comment
import jp.jaldavel.app.player.utils.handleApiDefault
import okhttp3.ResponseBody

/**
 * `StoryDetailViewModel.likeComment` のレスポンス処理。失敗時はいいねを取り消す。
 */
internal class LikeCommentResponseHandler(
    private val comment: Comment,
    private val viewModel: StoryDetailViewModel,
) : (Resource<ResponseBody>) -> Unit {
    override fun invoke(it: Resource<ResponseBody>) {
        // The like flag is cleared before the comment is posted, so observers of commentLikeError
        // receive the comment already reset to unliked.
        it.handleApiDefault(
            onSuccess = {},
            onError = {
                comment.updateLike(false)
                viewModel.commentLikeError.postValue(comment)
            },
        )
    }
}
