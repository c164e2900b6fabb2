/*
 * Opens the tip selection dialog for the channel, tagged with the channel screen name and the
 * channel tipping source. It then logs the give-support tap to Firebase with the device UUID.
 */
package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.billing.support.SelectTipDialog
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.SourceTippingType

internal class ShowTipDialogLambda(
    private val fragment: ChannelDetailFragment,
    private val channel: Channel
) : () -> Unit {
    override fun invoke() {
        // Using childFragmentManager ties the dialog to this fragment's lifecycle rather than the
        // activity's.
        SelectTipDialog.showDialog(
            fragment.childFragmentManager,
            channel,
            FirebaseUtil.ScreenName.CHANNEL,
            SourceTippingType.CHANNEL
        )
        FirebaseUtil.sendEventLogTapGiveSupport(
            fragment.userPreference.deviceUUID,
            FirebaseUtil.ScreenName.CHANNEL,
            channel
        )
    }
}
