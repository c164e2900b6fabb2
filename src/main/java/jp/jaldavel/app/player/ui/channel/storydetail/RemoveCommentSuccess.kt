/*
 * On a successful comment removal, calls updateCommentCount(false), clears the loading flag, then
 * posts the success message type for observers.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.utils.MessageType
import okhttp3.ResponseBody

class RemoveCommentSuccess(
    private val viewModel: StoryDetailViewModel,
) : (ResponseBody?) -> Unit {
    override fun invoke(body: ResponseBody?) {
        viewModel.updateCommentCount(false)
        viewModel.isLoading.postValue(false)
        viewModel.messageSendRequestComment.postValue(MessageType.MESSAGE_RESPONSE_SUCCESS)
    }
}
