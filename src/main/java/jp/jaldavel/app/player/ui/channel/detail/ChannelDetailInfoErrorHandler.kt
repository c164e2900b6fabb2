package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.player.utils.ErrorResponse

/**
 * Clears the channel detail and stops loading when fetching it fails.
 */
class ChannelDetailInfoErrorHandler(
    private val viewModel: ChannelDetailForSeriesViewModel
) : (ErrorResponse?) -> Unit {
    override fun invoke(response: ErrorResponse?) {
        // Loading is switched off, and the field and live data are both cleared so they agree.
        viewModel.isLoadingLiveData().postValue(false)
        viewModel.channelDetail.set(null)
        viewModel.channelDetailLiveData.postValue(null)
    }
}
