/*
 * Click handler that plays a sound chosen from the story's current clip state: the un-clip effect
 * when it is already clipped, otherwise the clip effect.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import android.view.View
import jp.jaldavel.app.player.databinding.FragmentStoryDetailBinding
import jp.jaldavel.app.player.utils.SoundModel

internal class StoryDetailClipClickListener(
    private val binding: FragmentStoryDetailBinding,
    private val storyDetailFragment: StoryDetailFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // No sound plays when the binding has no view model, or the channel or story is null.
        binding.viewModel?.storyChannel?.get()?.story?.let { story ->
            val effectType =
                if (story.isClipped) SoundModel.Effect.UN_CLIP else SoundModel.Effect.DO_CLIP

            storyDetailFragment.soundModel.playEffect(effectType)
        }
    }
}
