/*
 * Unfollows a channel from the series detail fragment. It plays the unfollow sound, sets the
 * button text back to the follow label, and logs the tap to Firebase and Adjust with a false flag.
 * Finally it unfollows through the channel view model and clears the screen's follow state.
 */
package jp.jaldavel.app.player.ui.channel.detail

import android.os.Bundle
import android.widget.TextView
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.utils.AdjustUtil
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.SoundModel

/**
 * チャンネルのフォロー解除処理を担当するクラス
 */
internal class UnfollowChannelAction(
    private val fragment: ChannelDetailForSeriesFragment,
    private val textView: TextView,
    private val param: Bundle,
    private val channel: Channel,
) : () -> Unit {
    
    override fun invoke() {
        fragment.soundModel.playEffect(SoundModel.Effect.UN_FOLLOW)
        textView.text = fragment.getString(R.string.text_follow)
        
        // The caller's Bundle is changed in place; 0 marks this tap as an unfollow.
        param.putInt(FirebaseUtil.ParamKey.TRUE_FALSE.value, 0)
        FirebaseUtil.sendEventLog(FirebaseUtil.EventName.TAP_FOLLOW.value, param)
        
        AdjustUtil.sendFollowLog(fragment.userPreference, channel, AdjustUtil.ScreenName.CHANNEL.value, false)
        
        // The channel's viewId is the ID sent for the unfollow; both view models are updated so
        // each reflects the new state.
        fragment.channelViewModel.unFollowChannel(channel.viewId)
        fragment.viewModel.updateFollowState(false)
    }
}
