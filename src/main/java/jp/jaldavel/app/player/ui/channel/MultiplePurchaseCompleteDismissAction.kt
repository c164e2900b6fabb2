/*
 * Dismisses the multiple purchase complete dialog by turning its show flag off in both the view
 * model and the user preference.
 */
package jp.jaldavel.app.player.ui.channel

class MultiplePurchaseCompleteDismissAction(private val activity: ChannelActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.setShowMultiplePurchaseCompleteDialog(false)
        activity.userPreference.setShowMultiplePurchaseCompleteDialog(false)
    }
}
