/*
 * Fetches a coin order plan review for the tapped story. On success it shows a coin consumption
 * dialog with the wallet balance and price, and confirming runs ConfirmPurchaseAction. A null
 * review shows a non-cancelable error dialog instead.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import jp.jaldavel.app.core.utils.DialogUtils
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.channel.dialog.CoinConsumptionDialog
import jp.jaldavel.app.player.ui.channel.dialog.CoinConsumptionDialogType

internal suspend fun TabUnListenSeriesChannelStoryListFragment.purchaseStory(item: Channel) {
    // Items without a story return before the loading flag is ever set.
    val story = item.story ?: return

    viewModel.isLoading.postValue(true)
    // The loading flag is cleared on both the review path and the null-review path before any
    // dialog appears.
    viewModel.ordersPaystoryPlan(storyId = story.id)?.let { coinOrderPlanReview ->
        viewModel.isLoading.postValue(false)
        // Cancelling uses the no-op CancelPurchaseAction, so coins are consumed only through the
        // coin-use button.
        CoinConsumptionDialog.showDialog(
            supportFragmentManager = childFragmentManager,
            coinConsumptionDialogType = CoinConsumptionDialogType.Series,
            listenerTotalCoin = coinOrderPlanReview.walletBalance.totalCoin,
            channel = item,
            isTrialListening = false,
            dialogTitle = story.name,
            price = coinOrderPlanReview.paystoryProduct.price,
            targetMonth = null,
            onCoinUseButtonClick = ConfirmPurchaseAction(
                fragment = this,
                channel = item,
                story = story,
                review = coinOrderPlanReview
            ),
            onCancelButtonClick = CancelPurchaseAction,
        )
    } ?: run {
        viewModel.isLoading.postValue(false)
        DialogUtils.showDialog(
            context = requireContext(),
            title = getString(R.string.coin_connection_error_dialog_title),
            message = getString(R.string.coin_balance_get_failed_dialog_message),
            positiveText = getString(R.string.coin_error_dialog_confirm_button_text),
            onPositive = ErrorDialogAction,
            cancelable = false
        )
    }
}
