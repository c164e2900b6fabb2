package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.core.utils.DialogUtils
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.channel.dialog.CoinConsumptionDialog
import jp.jaldavel.app.player.ui.channel.dialog.CoinConsumptionDialogType

/**
 * Fetches the paystory plan for the channel's story and offers coin consumption, mirroring the
 * trial-completion path in StoryDetailPlayClick.
 */
internal class StoryDetailCoinPurchase(
    private val channel: Channel,
    private val fragment: StoryDetailFragment
) {
    /**
     * Suspends on the plan request; does nothing when the channel has no story.
     */
    suspend fun run() {
        val chan = channel
        val chan_story = chan.story ?: return
        fragment.viewModel.isLoading().postValue(true)
        // Null response is treated as a failed balance fetch.
        val response = fragment.viewModel.ordersPaystoryPlan(chan_story.id)
        if (null != response) {
            fragment.viewModel.isLoading().postValue(false)
            // Third callback counts a play before starting chapters, same order as the direct play
            // path.
            CoinConsumptionDialog.showDialog(
                fragment.childFragmentManager,
                CoinConsumptionDialogType.PayStory,
                response.walletBalance.totalCoin,
                channel,
                false,
                chan_story.name,
                response.paystoryProduct.price,
                null,
                {
                    fragment.coinConsume(
                        chan, chan_story.id, response
                    )
                },
                {},
                {
                    fragment.viewModel.addPlayCount()
                    fragment.playChapters()
                }
            )
        } else {
            DialogUtils.showDialog(
                context = fragment.requireContext(),
                title = fragment.getString(R.string.coin_connection_error_dialog_title),
                message = fragment.getString(R.string.coin_balance_get_failed_dialog_message),
                positiveText = fragment.getString(R.string.coin_error_dialog_confirm_button_text),
                onPositive = {
                },
                cancelable = false
            )
        }
    }
}
