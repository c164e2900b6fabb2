/*
 * Acts as the success callback of a channel detail fetch, storing a non-null channel in both the
 * field and the LiveData before starting the story fetch.
 */
package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.player.model.Channel

/**
 * Stores the fetched channel detail and continues by loading its stories.
 */
class ChannelDetailInfoSuccessHandler(
    private val viewModel: ChannelDetailForSeriesViewModel,
    private val channelViewId: String,
    private val isRefreshLoading: Boolean,
    private val isFromPurchaseResume: Boolean,
    private val isCoinConsumeReload: Boolean
) : (Channel?) -> Unit {
    override fun invoke(channel: Channel?) {
        if (channel != null) {
            viewModel.channelDetail.set(channel)
            viewModel.channelDetailLiveData.postValue(channel)

            // The refresh flag is passed inverted, so true for a refresh becomes false here.
            viewModel.getStoriesChannelDetail(
                channelViewId,
                !isRefreshLoading,
                isFromPurchaseResume,
                isCoinConsumeReload
            )
        }
    }
}
