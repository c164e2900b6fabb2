/*
 * Starts the coin purchase of a story. It raises the loading flag, requests the paystory plan for
 * the story id and clears the flag on both outcomes. With a plan, it shows a coin consumption
 * dialog built from the wallet's total coin and the product price. Without one, it shows an error
 * dialog.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball

import jp.jaldavel.app.core.utils.DialogUtils
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.channel.dialog.CoinConsumptionDialog
import jp.jaldavel.app.player.ui.channel.dialog.CoinConsumptionDialogType

internal class TabAllSeriesChannelStoryListFragmentOnItemTapPlay4(
    private val item: Channel,
    private val fragment: TabAllSeriesChannelStoryListFragment,
) {
    suspend fun invokeSuspend() {
        // An item without a story ends here before the loading flag is raised.
        val story = item.story ?: return
        // postValue is used so the flag can be set from whatever thread runs this coroutine.
        fragment.viewModel.isLoading.postValue(true)
        val paystoryPlanResult = fragment.viewModel.ordersPaystoryPlan(story.id)
        if (paystoryPlanResult != null) {
            fragment.viewModel.isLoading.postValue(false)
            val coinConsumptionDialog = CoinConsumptionDialog.Companion
            val childFragmentManager = fragment.childFragmentManager
            val payStory = CoinConsumptionDialogType.PayStory
            val totalCoin = paystoryPlanResult.walletBalance.totalCoin
            val unlockingItem = item
            val purchaseItemName = story.name
            val consumptionCoin = paystoryPlanResult.paystoryProduct.price
            coinConsumptionDialog.showDialog(
                childFragmentManager,
                payStory,
                totalCoin,
                unlockingItem,
                false,
                purchaseItemName,
                consumptionCoin,
                null,
                {
                    // The tapped story is posted before coinConsume runs, so observers see it
                    // first.
                    fragment.viewModel.tappedPurchaseStory.postValue(item.story)
                    fragment.coinConsume(story.id, paystoryPlanResult)
                },
                {},
            )
        } else {
            fragment.viewModel.isLoading.postValue(false)
            val context = fragment.requireContext()
            val title: String = fragment.getString(R.string.coin_connection_error_dialog_title)
            val message: String = fragment.getString(R.string.coin_balance_get_failed_dialog_message)
            val confirmTitle: String = fragment.getString(R.string.coin_error_dialog_confirm_button_text)
            // The error dialog has one confirm button, and the action passed for it does nothing.
            DialogUtils.showDialog(context, title, message, confirmTitle, null, {}, null, false)
        }
    }
}
