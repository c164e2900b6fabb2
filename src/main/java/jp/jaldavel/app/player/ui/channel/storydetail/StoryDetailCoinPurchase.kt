/*
 * Handles a coin purchase tap by fetching a paid-story order review for the channel's story while
 * a loading flag is raised. With a review, a coin consumption dialog opens, and its accept, reject
 * and alert callbacks consume coins, do nothing, or count a play and start playback. Without a
 * review, a connection error dialog opens instead.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.core.utils.DialogUtils
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.channel.dialog.CoinConsumptionDialog
import jp.jaldavel.app.player.ui.channel.dialog.CoinConsumptionDialogType

/**
 * Function to process the click action for the coin purchase button.
 * Fetches the paystory plan for the channel's story and offers coin consumption, mirroring the
 * trial-completion path in StoryDetailPlayClick.
 * @see jp.jaldavel.app.player.ui.channel.storydetail.StoryDetailFragment
 */
internal suspend fun storyDetailCoinPurchase(
    channel: Channel,
    fragment: StoryDetailFragment
) {
    // Without a story nothing happens, and the loading flag is never raised.
    val story = channel.story
        ?: return
    fragment.viewModel.isLoading.postValue(true)
    val coinOrderReview = fragment.viewModel.ordersPaystoryPlan(
        story.id
    )
    // A null review is treated as a failed fetch and shown as an error.
    if (coinOrderReview != null) {
        // Loading is cleared on both branches before any dialog opens.
        fragment.viewModel.isLoading.postValue(false)
        // This path always opens a non-trial paid-story dialog.
        val isTrial = false
        val dialogType = CoinConsumptionDialogType.PayStory
        val coinBalance = coinOrderReview.walletBalance.totalCoin
        val onAccept: () -> Unit = {
            fragment.coinConsume(
                channel,
                story.id,
                coinOrderReview
            )
        }
        val onReject: () -> Unit = { }
        // These are the same steps as AddPlayCountAndPlayAction: count the play, then start
        // chapters.
        val onAlert: () -> Unit = {
            fragment.viewModel.addPlayCount()
            fragment.playChapters()
        }
        CoinConsumptionDialog.showDialog(
            fragment.childFragmentManager,
            dialogType,
            coinBalance,
            channel,
            isTrial,
            story.name,
            coinOrderReview.paystoryProduct.price,
            null,
            onAccept,
            onReject,
            onAlert
        )
    } else {
        fragment.viewModel.isLoading.postValue(false)
        DialogUtils.showDialog(
            fragment.requireContext(),
            fragment.getString(R.string.coin_connection_error_dialog_title),
            fragment.getString(R.string.coin_balance_get_failed_dialog_message),
            fragment.getString(R.string.coin_error_dialog_confirm_button_text),
            null,
            {},
            null,
            false
        )
    }
}
