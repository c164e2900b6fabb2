/*
 * Handles a tap on the coin consumption dialog's cancel button as a plain function value. When a
 * channel is present, it reports an event chosen by dialog type through FirebaseUtil, then closes
 * the dialog and runs the caller's cancel handler. The two callbacks always run in that order,
 * even when the channel is null or the type has no event.
 */
package jp.jaldavel.app.player.ui.channel.dialog

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.FirebaseUtil.EventName

/**
 * It is held as a () -> Unit so the dialog can take it wherever a click lambda is expected, and
 * targetMonth is read only for BackNumber.
 */
class CoinConsumptionDialogCancelClick(
    private val channel: Channel?,
    private val onDismissRequest: () -> Unit,
    private val onCancelButtonClick: () -> Unit,
    private val coinConsumptionDialogType: CoinConsumptionDialogType,
    private val targetMonth: String?,
) : () -> Unit {
    override fun invoke() {
        // A null channel skips reporting only, and the callbacks below still run.
        channel?.let {
            // Series uses its own PGC event name, while PayStory, Support, PremiumListener and
            // BackNumber share TAP_PAYSTORY_DIALOG_CANCEL_BUTTON, and any other type reports
            // nothing.
            when (coinConsumptionDialogType) {
                CoinConsumptionDialogType.Series -> {
                    FirebaseUtil.sendEventLogConsumeCoinForStoryDialog(
                        EventName.TAP_PGC_DIALOG_CHARGING_CANCEL_BUTTON,
                        channel,
                        coinConsumptionDialogType,
                    )
                }

                CoinConsumptionDialogType.PayStory -> {
                    FirebaseUtil.sendEventLogConsumeCoinForStoryDialog(
                        EventName.TAP_PAYSTORY_DIALOG_CANCEL_BUTTON,
                        channel,
                        coinConsumptionDialogType,
                    )
                }

                CoinConsumptionDialogType.Support, CoinConsumptionDialogType.PremiumListener -> {
                    FirebaseUtil.sendEventLogConsumeCoinForStoryDialog(
                        EventName.TAP_PAYSTORY_DIALOG_CANCEL_BUTTON,
                        channel,
                        coinConsumptionDialogType,
                    )
                }

                // Only this type forwards targetMonth, which may be null.
                CoinConsumptionDialogType.BackNumber -> {
                    FirebaseUtil.sendEventLogConsumeCoinForStoryDialog(
                        EventName.TAP_PAYSTORY_DIALOG_CANCEL_BUTTON,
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
        onCancelButtonClick()
    }
}
