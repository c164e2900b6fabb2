/*
 * Runs when a channel is chosen for continuous play. It closes the player sheet if that is the
 * visible screen, makes sure the chosen channel's series detail is shown, and then always opens
 * the multiple purchase screen for that channel. The caller captures the visible screen name and
 * fragment and passes them in.
 */
package jp.jaldavel.app.player.ui.channel

import androidx.fragment.app.Fragment
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.channel.detail.ChannelDetailForSeriesFragment
import jp.jaldavel.app.player.ui.multiplepurchase.MultiplePurchaseActivity
import jp.jaldavel.app.player.ui.player.PlayerBottomSheetFragment
import jp.jaldavel.app.player.utils.FirebaseUtil

internal class ContinuousPlayChannelAction(
    private val currentVisibleName: String?,
    private val currentVisibleFragment: Fragment?,
    private val targetChannel: Channel,
    private val activity: ChannelActivity,
) : () -> Unit {
    override fun invoke() {
        if (currentVisibleName == FirebaseUtil.ScreenName.PLAYER.value) {
            (currentVisibleFragment as PlayerBottomSheetFragment).dismissDialog()
        }

        // チャンネル詳細
        // 表示中のチャンネル詳細が選択されたチャンネルでない場合は開く
        if (currentVisibleFragment is ChannelDetailForSeriesFragment) {
            // Example: the visible detail holds viewId "a" and the target is "a", so no second
            // detail is opened; a null current channel never matches, so a detail is always opened
            // then.
            val currentChannel = ChannelDetailForSeriesAccessor.getChannelDetailValue(currentVisibleFragment) as Channel?
            if (currentChannel?.viewId != targetChannel.viewId) {
                activity.openChannelDetail(channelId = targetChannel.viewId)
            }
        } else {
            activity.openChannelDetail(channelId = targetChannel.viewId)
        }

        // 複数購入画面を開く
        MultiplePurchaseActivity.openMultiplePurchaseView(
            activity = activity,
            channelId = targetChannel.id,
            channelViewId = targetChannel.viewId,
            channelName = targetChannel.name
        )
    }
}
