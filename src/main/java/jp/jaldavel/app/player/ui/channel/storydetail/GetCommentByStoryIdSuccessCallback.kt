/*
 * Publishes at most five comments together with a flag telling whether more exist, then clears the
 * comment-loading indicator.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.data.api.response.ResponseValueStoryComments
import kotlin.collections.take

class GetCommentByStoryIdSuccessCallback(
    private val viewModel: StoryDetailViewModel
) : (ResponseValueStoryComments?) -> Unit {
    override fun invoke(response: ResponseValueStoryComments?) {
            // With 7 comments this posts the first 5 and true; with exactly 5 it posts all 5 and
            // false.
            response?.let { it ->
                viewModel.commentsOfStoryLiveData.postValue(
                    Pair(
                        it.comments.take(5),
                        it.comments.size > 5
                    )
                )
            }
            // This runs even when the response is null, so the indicator is cleared either way.
            viewModel.isLoadingViewComment.set(false)
    }
}
