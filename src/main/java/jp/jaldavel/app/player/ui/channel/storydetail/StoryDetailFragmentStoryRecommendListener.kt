/*
 * Handles taps on recommended story cards in the story detail screen. A card tap logs analytics
 * and opens that story, and a clip tap logs analytics and toggles the story's clip state. It works
 * through the fragment's preference, handler, adapter, sound model and view models, so those must
 * be ready before any tap arrives.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import androidx.core.os.bundleOf

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.storydetail.adapter.StoryRecommendAdapter
import jp.jaldavel.app.player.utils.AdjustUtil
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.SoundModel

class StoryDetailFragmentStoryRecommendListener(private val fragment: StoryDetailFragment) : StoryRecommendAdapter.StoryRecommendItemListener {
    override fun moveToStoryDetail(position: Int, item: Channel, list: MutableList<Channel>) {
        val categoryId = FirebaseUtil.CategoryId.Recommend.value
        // INDEX is 1-based, so the card at position 0 is logged as 1; STORY_ID is null when the
        // item has no story.
        val eventParams = bundleOf(
            FirebaseUtil.ParamKey.UUID.value to fragment.userPreference.deviceUUID,
            FirebaseUtil.ParamKey.INDEX.value to position + 1,
            FirebaseUtil.ParamKey.CATEGORY_ID.value to categoryId,
            FirebaseUtil.ParamKey.STORY_ID.value to (item.story?.id)
        )
        FirebaseUtil.sendEventLog(FirebaseUtil.EventName.TAP_STORY_DETAIL_SECTION.value, eventParams)
        AdjustUtil.sendStoryImpLog(fragment.userPreference, item, AdjustUtil.ScreenName.STORY_DETAIL.value)
        // When the fragment has no activity, nothing is opened and the timer keeps running, though
        // both events above are already sent.
        fragment.activity?.let { activity ->

            // Stop timer for update counter
            fragment.handler.removeCallbacks(fragment.updateCounterRunnable)
            ChannelActivity.openStoryDetail(activity, item)
        }
    }

    override fun onTapClip(item: Channel) {
        val story = item.story
        if (story != null) {
            // Adding one gives the same 1-based index that moveToStoryDetail logs.
            val index = fragment.storyRecommendAdapter.findIndexOf(item) + 1
            // TRUE_FALSE is read before the state changes, so it is 1 when this tap clips and 0
            // when it un-clips.
            val eventParams = bundleOf(
                FirebaseUtil.ParamKey.UUID.value to fragment.userPreference.deviceUUID,
                FirebaseUtil.ParamKey.INDEX.value to index,
                FirebaseUtil.ParamKey.CATEGORY_ID.value to FirebaseUtil.CategoryId.Recommend.value,
                FirebaseUtil.ParamKey.STORY_ID.value to story.id,
                FirebaseUtil.ParamKey.TRUE_FALSE.value to if (story.isClipped) 0 else 1
            )
            FirebaseUtil.sendEventLog(FirebaseUtil.EventName.TAP_CLIP_STORY_SECTION.value, eventParams)
            // Each branch plays its sound, sends its request and sends its log for the pre-tap
            // state.
            if (story.isClipped) {
                fragment.soundModel.playEffect(SoundModel.Effect.UN_CLIP)
                fragment.channelViewModel.unClipStory(story.viewId)
                AdjustUtil.sendClipLog(fragment.userPreference, item, AdjustUtil.ScreenName.STORY_DETAIL.value, false)
            } else {
                fragment.soundModel.playEffect(SoundModel.Effect.DO_CLIP)
                fragment.channelViewModel.clipStory(story.viewId)
                AdjustUtil.sendClipLog(fragment.userPreference, item, AdjustUtil.ScreenName.STORY_DETAIL.value, true)
            }
            // isClipped still holds the pre-tap value here, so its negation is the new state. It is
            // the page's own state only when the card is the page's story.
            if (fragment.viewModel.storyChannel.get()?.story?.viewId == story.viewId) {
                fragment.viewModel.updateStateClip(!story.isClipped)
            }
        }
        // Runs even when the item has no story, unlike everything above it.
        fragment.viewModel.sendTapClippedBtnLog(item)
    }
}
