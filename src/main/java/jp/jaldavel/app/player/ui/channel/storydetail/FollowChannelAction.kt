/*
 * A no-argument action that reads the story channel from the binding's view model and passes its
 * view id to the fragment's channel view model.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.databinding.FragmentStoryDetailBinding

internal class FollowChannelAction constructor(
        private val binding: FragmentStoryDetailBinding,
        private val fragment: StoryDetailFragment
) : () -> Unit {
    override fun invoke() {
        // It calls followChannel when isFollowing is true and unFollowChannel otherwise, and does
        // nothing if the view model or the story channel is null.
        binding.viewModel?.let { pointedViewModel ->
            pointedViewModel.storyChannel?.get()?.let { story ->
                if (story.isFollowing) {
                    fragment.channelViewModel.followChannel(story.viewId)
                } else {
                    fragment.channelViewModel.unFollowChannel(story.viewId)
                }
            }
        }
    }
}
