/*
 * Fetches a coin order review for a channel's story and shows either a coin consumption dialog or
 * an error dialog. The loading flag is raised before the request and cleared in both outcomes
 * before a dialog appears. Confirming the coin dialog runs CoinConsumeAction; the cancel and
 * error-confirm callbacks do nothing.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball

import jp.jaldavel.app.core.utils.DialogUtils
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.channel.dialog.CoinConsumptionDialog
import jp.jaldavel.app.player.ui.channel.dialog.CoinConsumptionDialogType

suspend fun TabAllSeriesChannelStoryListFragment.orderStoryPlan(item: Channel) {
    // A channel without a story returns before the loading flag is touched.
    val story = item.story ?: return
    viewModel.isLoading.postValue(true)
    val coinOrderReview = viewModel.ordersPaystoryPlan(story.id)
    // A null review counts as a failed request and leads to the non-cancelable error dialog.
    if (coinOrderReview != null) {
        viewModel.isLoading.postValue(false)
        CoinConsumptionDialog.showDialog(
            childFragmentManager,
            CoinConsumptionDialogType.Series,
            coinOrderReview.walletBalance.totalCoin,
            item,
            false,
            story.name,
            coinOrderReview.paystoryProduct.price,
            null,
            CoinConsumeAction(this, item, story, coinOrderReview),
            CoinDialogCancelAction
        )
    } else {
        viewModel.isLoading.postValue(false)
        DialogUtils.showDialog(
            context = requireContext(),
            title = getString(R.string.coin_connection_error_dialog_title),
            message = getString(R.string.coin_balance_get_failed_dialog_message),
            positiveText = getString(R.string.coin_error_dialog_confirm_button_text),
            onPositive = ErrorDialogConfirmAction,
            cancelable = false
        )
    }
}
