/*
 * On a failed comment removal, clears the loading flag and posts the error message type; unlike
 * the success path, it never calls updateCommentCount.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.utils.ErrorResponse
import jp.jaldavel.app.player.utils.MessageType

class RemoveCommentError(private val viewModel: StoryDetailViewModel) : (ErrorResponse?) -> Unit {
    override fun invoke(response: ErrorResponse?) {
        viewModel.isLoading.postValue(false)
        viewModel.messageSendRequestComment.postValue(MessageType.MESSAGE_RESPONSE_ERROR)
    }
}
