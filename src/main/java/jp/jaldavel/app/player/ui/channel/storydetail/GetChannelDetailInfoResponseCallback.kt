package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlin.coroutines.Continuation

class GetChannelDetailInfoResponseCallback(
    private val continuation: Continuation<Channel?>
) : (Resource<Channel>) -> Unit {
    override fun invoke(response: Resource<Channel>) {
        // Same wiring as GetChannelDetailResponseCallback: a null channel on success resumes the
        // shared continuation with null.
        response.handleApiDefault(
            onSuccess = GetChannelDetailInfoSuccessCallback(continuation),
            onError = GetChannelDetailInfoErrorCallback(continuation)
        )
    }
}
