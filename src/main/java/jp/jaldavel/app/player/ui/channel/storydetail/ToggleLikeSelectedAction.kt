/*
 * When online, asks the view model to flip the current story's like state; otherwise only flips
 * the like button's selected state.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.core.utils.isNetworkConnected
import jp.jaldavel.app.player.model.Channel

internal class ToggleLikeSelectedAction(private val fragment: StoryDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.context?.let { context ->
            if (context.isNetworkConnected()) {
                (fragment.viewModel.storyChannel.get() as Channel?)?.story?.let { story ->
                    fragment.viewModel.updateLikeStory(!story.isLike)
                }
            } else {
                // Offline, no like request is made and only the button's appearance changes.
                fragment.binding.run {
                    btnLike.isSelected = !btnLike.isSelected
                }
            }
        }
    }
}
