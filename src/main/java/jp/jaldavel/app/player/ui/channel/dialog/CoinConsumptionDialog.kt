/*
 * Shows a non-full-screen dialog fragment in which a listener is asked to spend coins, drawn with
 * Compose inside a layout-inflated ComposeView. Callers go through showDialog, which builds the
 * fragment from the given channel, price, coin total and callbacks and shows it. Once the views
 * are set up, initViews first logs an analytics impression event chosen by the dialog type, then
 * passes the same constructor values unchanged to CoinConsumptionDialogComposable. The constructor
 * properties are the only state, and both the logging and the Compose content read them.
 */
package jp.jaldavel.app.player.ui.channel.dialog

import android.view.View

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager

import jp.jaldavel.app.core.ui.BaseBindingDialogFragment
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.DialogCoinUseComposableBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.utils.FirebaseUtil

// コインを使用する際のダイアログ
class CoinConsumptionDialog(private val coinConsumptionDialogType: CoinConsumptionDialogType,
                            private val listenerTotalCoin: Int,
                            private val channel: Channel,
                            private val isTrialListening: Boolean,
                            private val dialogTitle: String,
                            private val price: Int,
                            private val targetMonth: String?,
                            private val onCoinUseButtonClick: () -> Unit,
                            private val onCancelButtonClick: () -> Unit,
                            private val onClickTrialListening: () -> Unit) :
    BaseBindingDialogFragment<DialogCoinUseComposableBinding>() {

    /**
     * TAG is the fragment tag that showDialog passes to FragmentManager.show, so every instance is
     * added under the same tag.
     */
    companion object {
        // Simple name of the companion object's class
        private val TAG = javaClass.simpleName

        /**
         * onClickTrialListening defaults to a no-op, so callers that have no trial-listening
         * action can leave it out.
         */
        fun showDialog(supportFragmentManager: FragmentManager,
                       coinConsumptionDialogType: CoinConsumptionDialogType,
                       listenerTotalCoin: Int,
                       channel: Channel,
                       isTrialListening: Boolean,
                       dialogTitle: String,
                       price: Int,
                       targetMonth: String?,
                       onCoinUseButtonClick: () -> Unit,
                       onCancelButtonClick: () -> Unit,
                       onClickTrialListening: () -> Unit = {}) {
            // Arguments go to the constructor in the same order they are declared. Swapping two
            // neighbouring lambdas, or dialogTitle and targetMonth, would still compile but would
            // wire up the wrong values.
            CoinConsumptionDialog(coinConsumptionDialogType,
                listenerTotalCoin,
                channel,
                isTrialListening,
                dialogTitle,
                price,
                targetMonth,
                onCoinUseButtonClick,
                onCancelButtonClick,
                onClickTrialListening).show(supportFragmentManager, TAG)
        }
    }

    /**
     * The layout must contain the ComposeView that initViews reaches through
     * binding.dialogCoinUseComposableView.
     */
    override val layoutId: Int
        get() = R.layout.dialog_coin_use_composable

    /**
     * Returning false asks the base dialog not to use full-screen mode.
     */
    override fun fullScreenMode(): Boolean = false

    /**
     * Analytics are sent before setContent, so the impression is logged whether or not the Compose
     * content has drawn yet.
     */
    override fun initViews(contentView: View) {
        // DisposeOnViewTreeLifecycleDestroyed ties disposal of the composition to the lifecycle of
        // the view tree it is attached to.
        binding.dialogCoinUseComposableView.apply {
            // Create the Compose view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            // Firebaseに送信するAnalyticsの送信
            when (coinConsumptionDialogType) {
                // Only the BackNumber event carries targetMonth, which may be null.
                CoinConsumptionDialogType.BackNumber -> {
                    FirebaseUtil.sendEventLogConsumeCoinForStoryDialog(
                        FirebaseUtil.EventName.IMPS_PURCHASE_DIALOG,
                        channel,
                        coinConsumptionDialogType,
                        targetMonth
                    )
                }
                // PremiumListener, Support and PayStory send the same event name without a month.
                CoinConsumptionDialogType.PremiumListener -> {
                    FirebaseUtil.sendEventLogConsumeCoinForStoryDialog(
                        FirebaseUtil.EventName.IMPS_PURCHASE_DIALOG,
                        channel,
                        coinConsumptionDialogType
                    )
                }
                // Series is the only type that logs IMPS_PGC_DIALOG_CHARGING instead of
                // IMPS_PURCHASE_DIALOG.
                CoinConsumptionDialogType.Series -> {
                    FirebaseUtil.sendEventLogConsumeCoinForStoryDialog(
                        FirebaseUtil.EventName.IMPS_PGC_DIALOG_CHARGING,
                        channel,
                        coinConsumptionDialogType
                    )
                }
                CoinConsumptionDialogType.Support -> {
                    FirebaseUtil.sendEventLogConsumeCoinForStoryDialog(
                        FirebaseUtil.EventName.IMPS_PURCHASE_DIALOG,
                        channel,
                        coinConsumptionDialogType
                    )
                }
                // Any type not matched above falls to the empty else branch and logs nothing.
                CoinConsumptionDialogType.PayStory->{
                    FirebaseUtil.sendEventLogConsumeCoinForStoryDialog(
                        FirebaseUtil.EventName.IMPS_PURCHASE_DIALOG,
                        channel,
                        coinConsumptionDialogType
                    )
                }
                else -> {}
            }
            // Set content for the Compose view.
            setContent {
                // The button callbacks are passed through as given. This fragment only closes
                // itself through onDismissRequest, so whether a button press also dismisses the
                // dialog depends on the composable.
                CoinConsumptionDialogComposable(
                    coinConsumptionDialogType = coinConsumptionDialogType,
                    listenerTotalCoin = listenerTotalCoin,
                    channel = channel,
                    isTrialListening = isTrialListening,
                    dialogTitle = dialogTitle,
                    price = price,
                    targetMonth = targetMonth,
                    onCoinUseButtonClick = onCoinUseButtonClick,
                    onClickTrialListening = onClickTrialListening,
                    onCancelButtonClick = onCancelButtonClick,
                    onDismissRequest = { dismiss() },
                )
            }
        }
    }

}
