/*
 * On completion, clears the view model's loading flag and posts MESSAGE_BLOCK_SUCCESS to
 * messageSendRequestComment, ignoring the contents of the possibly null response body.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.utils.MessageType
import okhttp3.ResponseBody

class BlockUserSuccessCallback(
    private val viewModel: StoryDetailViewModel
) : (ResponseBody?) -> Unit {
    override fun invoke(response: ResponseBody?) {
            viewModel.isLoading.postValue(false)
            viewModel.messageSendRequestComment.postValue(MessageType.MESSAGE_BLOCK_SUCCESS)
    }
}
