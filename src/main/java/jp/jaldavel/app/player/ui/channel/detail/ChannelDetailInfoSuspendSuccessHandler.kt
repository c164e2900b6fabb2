package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.player.model.Channel

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Stores the fetched channel detail, loads its stories and resumes the waiting coroutine with true.
 */
class ChannelDetailInfoSuspendSuccessHandler(
    private val viewModel: ChannelDetailForSeriesViewModel,
    private val channelViewId: String,
    private val isRefreshLoading: Boolean,
    private val isFromPurchaseResume: Boolean,
    private val isCoinConsumeReload: Boolean,
    private val continuation: Continuation<Boolean>
) : (Channel?) -> Unit {
    override fun invoke(channel: Channel?) {
        // A null channel stores nothing and resumes the continuation with false.
        if (channel != null) {
            viewModel.channelDetail.set(channel)
            viewModel.channelDetailLiveData.postValue(channel)
            // The second argument is the inverse of isRefreshLoading.
            viewModel.getStoriesChannelDetail(channelViewId, !isRefreshLoading, isFromPurchaseResume, isCoinConsumeReload)
            // A continuation may be resumed only once, so each handler instance must be invoked at
            // most once.
            continuation.resume(true)
        } else {
            continuation.resume(false)
        }
    }
}
