/*
 * Handles a tap on a paid story. It fetches the story's pay plan, then shows two coin-consumption
 * dialogs before starting a purchase. The first dialog shows the story name and price against the
 * total coin balance. Confirming it opens a second dialog, whose content depends on whether the
 * price equals the balance and on the wallet mode. If no plan comes back, a connection-error
 * dialog is shown instead.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import androidx.lifecycle.lifecycleScope
import jp.jaldavel.app.core.utils.DialogUtils
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.channel.dialog.CoinConsumptionDialog
import jp.jaldavel.app.player.ui.channel.dialog.CoinConsumptionDialogType
import kotlinx.coroutines.launch

private suspend fun TabUnListenSeriesChannelStoryListFragment.onItemTapPlayStory(item: Channel) {
    // A channel with no story has nothing to buy, so the tap is ignored and the loading flag is
    // left alone.
    val story = item.story ?: return

    val channel = item

    // Loading is posted before the plan request. Both the success branch and the alert path
    // below post false.
    viewModel.isLoading.postValue(true)
    // A null plan sends control to the run block below. A non-null plan supplies the balance and
    // price used by every dialog.
    viewModel.ordersPaystoryPlan(story.id)?.also { plan ->
        viewModel.isLoading.postValue(false)
        // The positional false is the trial-listening flag, matching the named calls below. This
        // outer dialog's cancel does nothing.
        CoinConsumptionDialog.showDialog(
            childFragmentManager,
            CoinConsumptionDialogType.PayStory,
            plan.walletBalance.totalCoin,
            channel,
            false,
            story.name,
            plan.paystoryProduct.price,
            null,
            onCoinUseButtonClick = {
                viewModel.isLoading.postValue(true)
                lifecycleScope.launch {
                    // Example: a price of 100 with totalCoin 100 and the purchase wallet off takes
                    // this branch. A price of 100 with totalCoin 150, or any price with the
                    // purchase wallet on, goes to else.
                    if (plan.paystoryProduct.price == plan.walletBalance.totalCoin && !viewModel.usePurchaseWallet) {
                        // This dialog's title is the channel's wallet nickname, which is null if
                        // the channel or wallet info is missing, and it shows only the free coins
                        // as the price. Its buttons come from the first-dialog helpers built with
                        // the plan and item.
                        CoinConsumptionDialog.showDialog(
                            childFragmentManager,
                            CoinConsumptionDialogType.PayStory,
                            plan.walletBalance.totalCoin,
                            channel,
                            isTrialListening = false,
                            dialogTitle = viewModel.channel.value?.myChannelWalletInfo?.nickname,
                            price = plan.walletBalance.freeCoin,
                            targetMonth = null,
                            onCoinUseButtonClick = onItemTapFirstDialog(plan, item),
                            onCancelButtonClick = onItemTapFirstDialogCancel(plan, item)
                        )
                    } else {
                        // Otherwise the dialog repeats the story name and full price, and its
                        // cancel comes from onItemTapSecondDialogCancel.
                        CoinConsumptionDialog.showDialog(
                            childFragmentManager,
                            CoinConsumptionDialogType.PayStory,
                            plan.walletBalance.totalCoin,
                            channel,
                            isTrialListening = false,
                            dialogTitle = story.name,
                            price = plan.paystoryProduct.price,
                            targetMonth = null,
                            onCoinUseButtonClick = {
                                if (viewModel.usePurchaseWallet) {
                                    // In purchase-wallet mode an order purchase must be selected
                                    // first. If none is returned, the handler shows an error
                                    // dialog and no purchase starts.
                                    viewModel.selectChannelPlanOrderPurchase()?.also {
                                        // Both purchase paths report success through
                                        // onPurchaseStory with the product id, and failure through
                                        // onPaystoryPurchaseFailed.
                                        viewModel.purchaseFromPurchaseOnly(
                                            onPurchaseStory(plan.paystoryProduct.id),
                                            ::onPaystoryPurchaseFailed
                                        )
                                    } ?: return@showDialog requireActivity().showErrorDialog(null) {
                                    }
                                } else {
                                    viewModel.purchaseItem(
                                        onPurchaseStory(plan.paystoryProduct.id),
                                        ::onPaystoryPurchaseFailed
                                    )
                                }
                            },
                            onCancelButtonClick = onItemTapSecondDialogCancel()
                        )
                    }
                }
            },
            onCancelButtonClick = {
            }
        )
    } ?: run {
        // Loading is cleared before the error appears, so the indicator doesn't stay up behind it.
        viewModel.isLoading.postValue(false)
        // The dialog can't be cancelled, and its confirm handler does nothing further.
        DialogUtils.showDialog(
        requireContext(),
        getString(R.string.coin_connection_error_dialog_title),
        getString(R.string.coin_balance_get_failed_dialog_message),
        getString(R.string.coin_error_dialog_confirm_button_text),
        onPositive = {
        },
        cancelable = false
    )
    }
}
