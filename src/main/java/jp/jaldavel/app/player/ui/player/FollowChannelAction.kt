/*
 * Sends the follow or unfollow request for the current channel through the parent activity's
 * shared viewModel. It does nothing if there is no viewModel, no channel or no parent viewModel.
 */
package jp.jaldavel.app.player.ui.player

import jp.jaldavel.app.player.databinding.FragmentPlayerBottomSheetBinding

class FollowChannelAction(
    private val binding: FragmentPlayerBottomSheetBinding,
    private val fragment: PlayerBottomSheetFragment,
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        binding.viewModel
            ?.currentChannel
            ?.get()
            ?.let { channel ->
                if (channel.isFollowing) {
                    // isFollowing is taken as the wanted state: true sends followChannel, false
                    // sends unFollowChannel.
                    fragment.parentActivityViewModelShare()?.followChannel(channel.viewId)
                } else {
                    fragment.parentActivityViewModelShare()?.unFollowChannel(channel.viewId)
                }
            }
    }
}
