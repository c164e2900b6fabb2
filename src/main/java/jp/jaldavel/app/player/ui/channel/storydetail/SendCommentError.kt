/*
 * On a failed comment send, clears the loading flag and posts the error message type; the edit
 * text, reply target and unsent draft stay as they were.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.utils.ErrorResponse
import jp.jaldavel.app.player.utils.MessageType

class SendCommentError(private val viewModel: StoryDetailViewModel) : (ErrorResponse?) -> Unit {
    override fun invoke(response: ErrorResponse?) {
        viewModel.isLoading.postValue(false)
        viewModel.messageSendRequestComment.postValue(MessageType.MESSAGE_RESPONSE_ERROR)
    }
}
