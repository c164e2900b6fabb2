/*
 * Reacts to a like tap by playing a like or unlike sound, sending an Adjust like log and sending a
 * Firebase TAP_LIKE event for the current channel.
 */
package jp.jaldavel.app.player.ui.player

import android.view.View
import androidx.core.os.bundleOf
import jp.jaldavel.app.player.databinding.FragmentPlayerBottomSheetBinding
import jp.jaldavel.app.player.utils.AdjustUtil
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.SoundModel

/**
 * いいねボタンタップ時処理
 * -> 効果音再生とログ送信
 */
internal class LikeButtonClick(private val binding: FragmentPlayerBottomSheetBinding, private val fragment: PlayerBottomSheetFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        // Without a bound view model or current channel, no sound plays and nothing is logged.
        binding.viewModel?.currentChannel?.get()?.let { channel ->
            channel.story?.also { story ->
                if (story.isLike) {
                    fragment.soundModel.playEffect(SoundModel.Effect.UNLIKE)
                } else {
                    fragment.soundModel.playEffect(SoundModel.Effect.LIKE)
                }
                // The negated flag is sent, so a story with isLike false is logged as true.
                AdjustUtil.sendLikeLog(fragment.userPreference, channel, AdjustUtil.ScreenName.PLAYER.value, !story.isLike)
            }

            // This event is sent whenever a current channel exists, even without a story. Missing
            // personality or story fields then go into the bundle as null values.
            FirebaseUtil.sendEventLog(
                FirebaseUtil.EventName.TAP_LIKE.value,
                bundleOf(
                    FirebaseUtil.ParamKey.UUID.value to fragment.userPreference.deviceUUID,
                    FirebaseUtil.ParamKey.SCREEN_NAME.value to FirebaseUtil.ScreenName.PLAYER.value,
                    FirebaseUtil.ParamKey.PERSONALITY_ID.value to channel.personality?.id,
                    FirebaseUtil.ParamKey.PERSONALITY_NAME.value to channel.personality?.name,
                    FirebaseUtil.ParamKey.STORY_ID.value to channel.story?.id,
                    FirebaseUtil.ParamKey.STORY_NAME.value to channel.story?.name
                )
            )
        }
    }
}
