/*
 * A no-argument action that forwards the current story channel's view id to the fragment's channel
 * view model.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.databinding.FragmentStoryDetailBinding

internal class ToggleChannelFollowAction constructor(
         private val binding: FragmentStoryDetailBinding,
         private  val fragment: StoryDetailFragment
) : () -> Unit {
    override fun invoke() {
        // Calls followChannel when isFollowing is true and unFollowChannel when it is false, and
        // skips the call if the view model or channel is absent.
        binding.viewModel?.let { pointedViewModel ->
            pointedViewModel.storyChannel?.get()?.let {
                if (it.isFollowing) {
                    fragment.channelViewModel.followChannel(it.viewId)
                } else {
                    fragment.channelViewModel.unFollowChannel(it.viewId)
                }
            }
        }
    }
}
