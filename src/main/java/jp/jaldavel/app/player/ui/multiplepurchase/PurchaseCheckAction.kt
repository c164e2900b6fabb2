/*
 * Builds a click handler that starts a coroutine on the IO dispatcher each time it is called. If
 * any episodes are selected, it asks the view model to check whether they can be bought. Otherwise
 * it shows a dialog asking the user to choose a broadcast. In both cases it then logs the tap.
 */
package jp.jaldavel.app.player.ui.multiplepurchase

import android.content.Context
import androidx.compose.runtime.State
import jp.jaldavel.app.core.utils.DialogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun purchaseCheckAction(
    viewModel: MultiplePurchaseListViewModel,
    logger: MultiplePurchaseLoggerInterface,
    channelId: Int,
    episodeDataUiState: State<StoryMultiplePurchaseListUiState>,
    context: Context,
): () -> Unit = {
    CoroutineScope(Dispatchers.IO).launch {
        // The selection is read when the coroutine runs, not when the handler was built.
        when (episodeDataUiState.value.selectedEpisodesList.isNotEmpty()) {
            true -> viewModel.checkCanPurchase()
            // The dialog is shown on the main dispatcher because it touches the UI.
            false -> withContext(Dispatchers.Main) {
                DialogUtils.showDialog(
                    context = context,
                    message = "購入する放送を選択してください",
                    positiveText = "OK",
                    onPositive = {},
                    cancelable = false,
                )
            }
        }
        // The IDs are joined with commas, so IDs 3 and 7 give "3,7", and a null coin balance is
        // logged as 0.
        logger.sendTapPurchasesForMultiplePurchasesLog(
            channelId = channelId,
            selectEpisodeIdList = episodeDataUiState.value.selectedEpisodesList.map { it.id }.joinToString(","),
            totalPrice = episodeDataUiState.value.totalAmount,
            coinBalance = episodeDataUiState.value.coinHeld ?: 0,
        )
    }
}
