/*
 * Loads the paid-story plan and wallet data for a channel's story, then shows either the
 * coin-consumption dialog or an error dialog. The loading flag is posted true before the
 * suspending request and posted false on both branches before any dialog opens. The coin-use
 * callback gets the fragment, item, story and the fetched response, so the purchase step uses the
 * same price and balance the dialog showed.
 */
package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.core.utils.DialogUtils
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.channel.dialog.CoinConsumptionDialog
import jp.jaldavel.app.player.ui.channel.dialog.CoinConsumptionDialogType

suspend fun loadAndShowCoinConsumptionDialog(
    fragment: ChannelDetailForSeriesFragment,
    item: Channel,
    dialogType: CoinConsumptionDialogType
) {
    // A channel with no story returns before the loading flag is set, so no spinner is left
    // showing.
    val story = item.story ?: return

    fragment.viewModel.isLoadingLiveData().postValue(true)

    val response = fragment.viewModel.ordersPaystoryPlan(story.id)
    // A null response is treated as a failed balance fetch.
    if (response != null) {
        fragment.viewModel.isLoadingLiveData().postValue(false)
        CoinConsumptionDialog.showDialog(
            supportFragmentManager = fragment.childFragmentManager,
            coinConsumptionDialogType = dialogType,
            listenerTotalCoin = response.walletBalance.totalCoin,
            channel = item,
            isTrialListening = false,
            dialogTitle = story.name,
            price = response.paystoryProduct.price,
            targetMonth = null,
            onCoinUseButtonClick = CoinConsumptionLambda(
                fragment = fragment,
                item = item,
                story = story,
                coinOrderPlanReview = response
            ),
            onCancelButtonClick = CoinConsumptionCancelLambda
        )
    } else {
        fragment.viewModel.isLoadingLiveData().postValue(false)
        // With cancelable false, this dialog can only be closed through its confirm button.
        DialogUtils.showDialog(
            context = fragment.requireContext(),
            title = fragment.getString(R.string.coin_connection_error_dialog_title),
            message = fragment.getString(R.string.coin_balance_get_failed_dialog_message),
            positiveText = fragment.getString(R.string.coin_error_dialog_confirm_button_text),
            onPositive = CoinConsumptionEmptyLambda,
            cancelable = false
        )
    }
}
