/*
 * Flips the follow status on the story channel object itself by passing the opposite of its
 * isFollowing to updateStatusFollow.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.databinding.FragmentStoryDetailBinding

internal class UpdateStatusFollowAction constructor(
       private val binding: FragmentStoryDetailBinding
) : () -> Unit {
    override fun invoke() {
        binding.viewModel?.let { pointedViewModel ->
            pointedViewModel.storyChannel?.get()?.let {
                it.updateStatusFollow(!it.isFollowing)
            }
        }
    }
}
