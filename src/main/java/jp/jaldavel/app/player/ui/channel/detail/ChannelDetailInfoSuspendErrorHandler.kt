package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.player.utils.ErrorResponse

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Clears the channel detail on failure and resumes the waiting coroutine with false.
 */
class ChannelDetailInfoSuspendErrorHandler(
    private val viewModel: ChannelDetailForSeriesViewModel,
    private val continuation: Continuation<Boolean>
) : (ErrorResponse) -> Unit {
    override fun invoke(response: ErrorResponse) {
        // Both the field and live data are cleared before resuming, so the caller sees the cleared
        // state.
        viewModel.isLoadingLiveData().postValue(false)
        viewModel.channelDetail.set(null)
        viewModel.channelDetailLiveData.postValue(null)
        // This must be the only resume of this continuation, since a second one throws.
        continuation.resume(false)
    }
}
