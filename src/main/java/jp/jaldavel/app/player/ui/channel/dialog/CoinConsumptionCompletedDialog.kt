/*
 * A dialog fragment that logs a Firebase event for a channel and then hosts Compose content for
 * that channel inside its bound layout. Callers open it through the companion's showDialog, which
 * builds the fragment and shows it under a fixed tag. The listen and cancel callbacks pass
 * straight through to the composable, while the dialog handles its own dismissal.
 */
package jp.jaldavel.app.player.ui.channel.dialog

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import jp.jaldavel.app.core.ui.BaseBindingDialogFragment
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.DialogCoinConsumptionCompletedBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.utils.FirebaseUtil

class CoinConsumptionCompletedDialog(
    private val channel: Channel,
    private val onListenButtonClick: () -> Unit,
    private val onListenCancelButtonClick: () -> Unit,
) : BaseBindingDialogFragment<DialogCoinConsumptionCompletedBinding>() {

    override val layoutId: Int = R.layout.dialog_coin_consumption_completed
    override fun fullScreenMode(): Boolean = false

    override fun initViews(contentView: View) {
        binding.apply {
            dialogCoinConsumptionCompletedComposeView.apply {
                // Ties disposal of the composition to the lifecycle of the view tree that holds
                // this ComposeView.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                // Logged on every initViews call, before the content is set.
                FirebaseUtil.sendEventLogCompletedConsumingCoinForStoryDialog(
                    channel,
                    FirebaseUtil.EventName.IMPS_PURCHASE_COMPLETED_DIALOG
                )
                // The composable's dismiss request closes this fragment through dismiss().
                setContent {
                    CoinConsumptionCompletedDialogComposable(
                        channel,
                        onListenButtonClick = onListenButtonClick,
                        onListenCancelButtonClick = onListenCancelButtonClick,
                        onDismissRequest = {
                            dismiss()
                        }
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Used as the fragment manager tag in showDialog.
         */
        private val TAG = javaClass.simpleName

        fun showDialog(
            supportFragmentManager: FragmentManager,
            channel: Channel,
            onListenButtonClick: () -> Unit,
            onListenCancelButtonClick: () -> Unit,
        ) {
            // DialogFragment.show commits a fragment transaction, so the dialog appears after this
            // call returns.
            return CoinConsumptionCompletedDialog(
                channel,
                onListenButtonClick,
                onListenCancelButtonClick
            ).show(supportFragmentManager, TAG)
        }
    }
}
