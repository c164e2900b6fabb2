/*
 * Handles taps on recommended story cards in the player bottom sheet. Each tap is logged to
 * FirebaseUtil and AdjustUtil, then either opens the story detail screen or toggles the story's
 * clip state. All shared state comes from the owning PlayerBottomSheetFragment: userPreference for
 * the device UUID, storyRecommendAdapter for the card position, soundModel for effects, the parent
 * activity's view model for clipping and the fragment's own viewModel for the playing story.
 */
package jp.jaldavel.app.player.ui.player

import android.os.Bundle
import androidx.core.os.bundleOf
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.storydetail.adapter.StoryRecommendAdapter
import jp.jaldavel.app.player.utils.AdjustUtil
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.SoundModel

class PlayerBottomSheetStoryRecommendListener(
    private val owner: PlayerBottomSheetFragment,
) : StoryRecommendAdapter.StoryRecommendItemListener {
    override fun moveToStoryDetail(index: Int, item: Channel, channels: MutableList<Channel>) {
        val params: Bundle? = bundleOf(
            FirebaseUtil.ParamKey.UUID.value to owner.userPreference.deviceUUID,
            FirebaseUtil.ParamKey.INDEX.value to index + 1,
            FirebaseUtil.ParamKey.CATEGORY_ID.value to FirebaseUtil.CategoryId.Recommend.value,
            FirebaseUtil.ParamKey.STORY_ID.value to item.story?.id,
        )
        FirebaseUtil.sendEventLog(FirebaseUtil.EventName.TAP_PLAYER_DETAIL_STORY_SECTION.value, params)
        AdjustUtil.sendStoryImpLog(
            owner.userPreference,
            item,
            AdjustUtil.ScreenName.PLAYER.value,
        )

        // Both logs are already sent, so if the fragment has no activity the tap is recorded but
        // no screen opens.
        owner.activity?.let { ChannelActivity.openStoryDetail(it, item) }
    }

    override fun onTapClip(item: Channel) {
        // A card without a story skips all clip handling and reaches only the log at the end.
        item.story?.let { story ->
            val params: Bundle? = bundleOf(
                FirebaseUtil.ParamKey.UUID.value to owner.userPreference.deviceUUID,
                FirebaseUtil.ParamKey.INDEX.value to owner.storyRecommendAdapter.findIndexOf(item) + 1,
                FirebaseUtil.ParamKey.CATEGORY_ID.value to FirebaseUtil.CategoryId.Recommend.value,
                FirebaseUtil.ParamKey.STORY_ID.value to story.id,
                FirebaseUtil.ParamKey.TRUE_FALSE.value to (if (!story.isClipped) 1 else 0),

                )
            FirebaseUtil.sendEventLog(
                FirebaseUtil.EventName.TAP_PLAYER_CLIP_STORY_SECTION.value,
                params
            )
            if (story.isClipped) {
                owner.soundModel.playEffect(SoundModel.Effect.UN_CLIP)
                // If parentActivityViewModelShare() returns null, the sound and Adjust log still
                // run but nothing is unclipped.
                owner.parentActivityViewModelShare()?.unClipStory(story.viewId)
                AdjustUtil.sendClipLog(
                    owner.userPreference,
                    item,
                    AdjustUtil.ScreenName.PLAYER.value,
                    false,
                )
            } else {
                owner.soundModel.playEffect(SoundModel.Effect.DO_CLIP)
                owner.parentActivityViewModelShare()?.clipStory(story.viewId)
                AdjustUtil.sendClipLog(
                    owner.userPreference,
                    item,
                    AdjustUtil.ScreenName.PLAYER.value,
                    true,
                )
            }
            // Passes the state this tap moves to, based on isClipped as read at the start of the
            // tap, only when the card is the playing story itself.
            if (owner.viewModel.currentChannel.get()?.story?.viewId == story.viewId) {
                owner.viewModel.updateStateClip(!story.isClipped)
            }
        }
        // Sent for every tap, including cards whose story is null.
        owner.viewModel.sendTapClippedBtnLog(item)
    }
}
