/*
 * After a comment is sent, resets the view model's comment state: loading off, reply target
 * cleared, success message posted, edit text emptied, unsent draft cleared.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.utils.MessageType
import okhttp3.ResponseBody

class SendCommentSuccess(private val viewModel: StoryDetailViewModel) : (ResponseBody?) -> Unit {
    override fun invoke(body: ResponseBody?) {
        // The count changes only when approval is known to be off; true or a null channel skips
        // it, since == false rejects null.
        if (viewModel.storyChannel.get()?.isCommentApproval == false) {
            viewModel.updateCommentCount(true)
        }
        viewModel.isLoading.postValue(false)
        viewModel.replyComment.set(null)
        viewModel.messageSendRequestComment.postValue(MessageType.MESSAGE_SEND_COMMENT_SUCCESS)
        viewModel.editingComment.postValue("")
        viewModel.clearUnsentComment()
    }
}
