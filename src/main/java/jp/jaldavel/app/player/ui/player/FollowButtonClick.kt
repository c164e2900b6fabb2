/*
 * Gives immediate feedback for a tap on the follow button by playing a sound, restyling the passed
 * TextView and sending analytics to Firebase and Adjust. It does not change the channel's follow
 * flag or call the server itself. Both branches share one Bundle of device, personality, screen
 * and channel-type values, and differ only in the TRUE_FALSE value and the follow flag given to
 * AdjustUtil.
 */
package jp.jaldavel.app.player.ui.player

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentPlayerBottomSheetBinding
import jp.jaldavel.app.player.utils.AdjustUtil
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.SoundModel

class FollowButtonClick(
    private val binding: FragmentPlayerBottomSheetBinding,
    private val fragment: PlayerBottomSheetFragment,
    private val view: TextView,
) : kotlin.jvm.functions.Function1<android.view.View, Unit> {
    /**
     * Does nothing when the binding has no viewModel or no current channel. A null personality
     * puts a null id and name into the bundle, and the channel type is PGC for a series and PUGC
     * otherwise.
     */
    override fun invoke(it: View) {
        // Update UI immediately
        binding.viewModel?.let { viewModel ->
            viewModel.currentChannel.get()?.let { channel ->
                val firebaseBundle: Bundle =
                    bundleOf(
                        FirebaseUtil.ParamKey.UUID.value to fragment.userPreference.deviceUUID,
                        FirebaseUtil.ParamKey.PERSONALITY_ID.value to channel.personality?.id,
                        FirebaseUtil.ParamKey.PERSONALITY_NAME.value to channel.personality?.name,
                        FirebaseUtil.ParamKey.SCREEN_NAME.value to FirebaseUtil.ScreenName.PLAYER.value,
                        FirebaseUtil.ParamKey.CHANNEL_TYPE.value to if (channel.isSeries) FirebaseUtil.ChannelType.PGC.value else FirebaseUtil.ChannelType.PUGC.value,
                    )
                // isFollowing still holds the state from before the tap, so a followed channel is
                // restyled as unfollowed, with the follow text, an orange stroke and orange text.
                if (channel.isFollowing) {
                    fragment.soundModel.playEffect(SoundModel.Effect.UN_FOLLOW)
                    view.text = fragment.getString(R.string.text_follow)
                    view.background = view.context.getDrawable(R.drawable.bg_orange_stroke)
                    view.setTextColor(
                        ContextCompat.getColor(
                            view.context,
                            R.color.jaldavelOrange,
                        ),
                    )
                    // TRUE_FALSE is 0 for an unfollow and 1 for a follow, matching the false or
                    // true passed to AdjustUtil.sendFollowLog.
                    firebaseBundle.putInt(FirebaseUtil.ParamKey.TRUE_FALSE.value, 0)
                    FirebaseUtil.sendEventLog(FirebaseUtil.EventName.TAP_FOLLOW.value, firebaseBundle)
                    AdjustUtil.sendFollowLog(
                        fragment.userPreference,
                        channel,
                        AdjustUtil.ScreenName.PLAYER.value,
                        false,
                    )
                } else {
                    // Not following yet, so the button switches to the following text, with white
                    // text on the orange gradient.
                    fragment.soundModel.playEffect(SoundModel.Effect.FOLLOW)
                    view.text = fragment.getString(R.string.text_following)
                    view.setTextColor(ContextCompat.getColor(view.context, R.color.white))
                    view.background = view.context.getDrawable(R.drawable.bg_orange_gradient)
                    firebaseBundle.putInt(FirebaseUtil.ParamKey.TRUE_FALSE.value, 1)
                    FirebaseUtil.sendEventLog(FirebaseUtil.EventName.TAP_FOLLOW.value, firebaseBundle)
                    AdjustUtil.sendFollowLog(
                        fragment.userPreference,
                        channel,
                        AdjustUtil.ScreenName.PLAYER.value,
                        true,
                    )
                }
            }
        }
    }
}
