/*
 * Runs the unfollow action for a channel. It plays the unfollow sound, sets the button label back
 * to follow, and logs the tap to Firebase with the flag 0. It then logs an unfollow to Adjust and
 * asks the channel view model to unfollow. Last, the detail view model records the new state.
 */
package jp.jaldavel.app.player.ui.channel.detail

import android.os.Bundle
import android.widget.TextView
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.utils.AdjustUtil
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.SoundModel

internal class ChannelDetailFragmentFollowLambda(
    private val fragment: ChannelDetailFragment,
    private val tvFollow: TextView,
    private val tapFollowParam: Bundle,
    private val channel: Channel,
) : () -> Unit {
    override fun invoke() {
        fragment.soundModel.playEffect(SoundModel.Effect.UN_FOLLOW)
        tvFollow.text = fragment.getString(R.string.text_follow)
        // Writes 0 into the caller's bundle, so any earlier value under this key is replaced.
        tapFollowParam.putInt(FirebaseUtil.ParamKey.TRUE_FALSE.value, 0)
        FirebaseUtil.sendEventLog(
            FirebaseUtil.EventName.TAP_FOLLOW.value,
            tapFollowParam
        )
        AdjustUtil.sendFollowLog(
            fragment.userPreference,
            channel,
            AdjustUtil.ScreenName.CHANNEL.value,
            false
        )
        // The unfollow request is keyed by the channel's viewId.
        fragment.channelViewModel.unFollowChannel(channel.viewId)
        fragment.viewModel.updateFollowState(false)
    }
}
