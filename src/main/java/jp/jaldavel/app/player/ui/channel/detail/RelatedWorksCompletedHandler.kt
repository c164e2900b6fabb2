package jp.jaldavel.app.player.ui.channel.detail

/**
 * Signals that loading of the data has completed.
 */
class RelatedWorksCompletedHandler(
    private val viewModel: ChannelDetailForSeriesViewModel
) : () -> Unit {
    override fun invoke() {
        // Posting makes this callable from a background thread.
        viewModel.loadingDataCompletedLiveData.postValue(true)
    }
}
