/*
 * Handles a tap on a story's like button by playing a sound effect and sending like events to
 * Adjust and Firebase. It treats story.isLike as the state before the tap, so both the sound and
 * the logged values describe the state the tap moves to.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import android.view.View
import androidx.core.os.bundleOf
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.utils.AdjustUtil
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.SoundModel

internal class LikeTapLogAction(
    private val story: Story,
    private val fragment: StoryDetailFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        // A story that is liked now is being unliked, so the unlike effect plays; otherwise the
        // like effect plays.
        if (story.isLike) {
            fragment.soundModel.playEffect(SoundModel.Effect.UNLIKE)
        } else {
            fragment.soundModel.playEffect(SoundModel.Effect.LIKE)
        }
        // Without a channel no event is sent, but the sound has already played.
        val channel = fragment.viewModel.storyChannel.get() as Channel?
        if (channel != null) {
            // isLiked is the negation of story.isLike; for example, a liked story logs false.
            AdjustUtil.sendLikeLog(
                userPreference = fragment.userPreference,
                channel = channel,
                screenName = AdjustUtil.ScreenName.STORY_DETAIL.value,
                isLiked = !story.isLike
            )
            // The personality id and name are null when the channel has no personality.
            FirebaseUtil.sendEventLog(
                FirebaseUtil.EventName.TAP_LIKE.value, bundleOf(
                    FirebaseUtil.ParamKey.UUID.value to fragment.userPreference.deviceUUID,
                    FirebaseUtil.ParamKey.SCREEN_NAME.value to FirebaseUtil.ScreenName.STORY_DETAIL.value,
                    FirebaseUtil.ParamKey.PERSONALITY_ID.value to channel.personality?.id,
                    FirebaseUtil.ParamKey.PERSONALITY_NAME.value to channel.personality?.name,
                    FirebaseUtil.ParamKey.STORY_ID.value to story.id,
                    FirebaseUtil.ParamKey.STORY_NAME.value to story.name,
                )
            )
        }
    }
}
