/*
 * Handles the trial-listening tap by closing the dialog first, then running the trial callback.
 */
package jp.jaldavel.app.player.ui.channel.dialog

class CoinConsumptionDialogTrialClick(
    private val onDismissRequest: () -> Unit,
    private val onClickTrialListening: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onDismissRequest()
        onClickTrialListening()
    }
}
