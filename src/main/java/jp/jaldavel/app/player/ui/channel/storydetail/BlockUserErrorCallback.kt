/*
 * On an error response, clears the view model's loading flag and posts MESSAGE_RESPONSE_ERROR to
 * messageSendRequestComment; the error details themselves are ignored.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.utils.ErrorResponse
import jp.jaldavel.app.player.utils.MessageType

class BlockUserErrorCallback(
    private val viewModel: StoryDetailViewModel
) : (ErrorResponse) -> Unit {
    override fun invoke(response: ErrorResponse) {
            viewModel.isLoading.postValue(false)
            viewModel.messageSendRequestComment.postValue(MessageType.MESSAGE_RESPONSE_ERROR)
    }
}
