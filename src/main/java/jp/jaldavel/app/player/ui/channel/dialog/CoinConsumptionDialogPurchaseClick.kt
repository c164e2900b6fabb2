/*
 * Handles a tap on the coin consumption dialog's purchase button. When a channel is present, it
 * reports an event chosen by dialog type through FirebaseUtil, then closes the dialog and runs the
 * caller's coin-use handler, in that order and regardless of channel or type.
 */
package jp.jaldavel.app.player.ui.channel.dialog

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.FirebaseUtil.EventName

class CoinConsumptionDialogPurchaseClick(
    private val channel: Channel?,
    private val onDismissRequest: () -> Unit,
    private val onCoinUseButtonClick: () -> Unit,
    private val coinConsumptionDialogType: CoinConsumptionDialogType,
    private val targetMonth: String?,
) : () -> Unit {
    override fun invoke() {
        // A null channel skips reporting only.
        channel?.let {
            // Series uses its own event name, while PayStory, Support, PremiumListener and
            // BackNumber share TAP_PURCHASE_DIALOG_BUTTON, and any other type reports nothing.
            when (coinConsumptionDialogType) {
                CoinConsumptionDialogType.Series -> {
                    FirebaseUtil.sendEventLogConsumeCoinForStoryDialog(
                        EventName.TAP_PGC_DIALOG_CHARGING_PURCHASE_BUTTON,
                        channel,
                        coinConsumptionDialogType,
                    )
                }

                CoinConsumptionDialogType.PayStory, CoinConsumptionDialogType.Support, CoinConsumptionDialogType.PremiumListener -> {
                    FirebaseUtil.sendEventLogConsumeCoinForStoryDialog(
                        EventName.TAP_PURCHASE_DIALOG_BUTTON,
                        channel,
                        coinConsumptionDialogType,
                    )
                }

                // Only BackNumber forwards targetMonth, which may be null.
                CoinConsumptionDialogType.BackNumber -> {
                    FirebaseUtil.sendEventLogConsumeCoinForStoryDialog(
                        EventName.TAP_PURCHASE_DIALOG_BUTTON,
                        channel,
                        coinConsumptionDialogType,
                        targetMonth,
                    )
                }

                else -> {
                }
            }
        }
        onDismissRequest()
        onCoinUseButtonClick()
    }
}
