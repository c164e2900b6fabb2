/*
 * Asks the binding's view model to set the follow state to the opposite of the current story
 * channel's isFollowing. Nothing happens without a channel.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.databinding.FragmentStoryDetailBinding

internal class UpdateFollowStateAction constructor(
        private val binding: FragmentStoryDetailBinding
) : () -> Unit {
    override fun invoke() {
        binding.viewModel?.let { pointedViewModel ->
            pointedViewModel.storyChannel.get()?.let {
                pointedViewModel.updateFollowState(!it.isFollowing)
            }
        }
    }
}
