/*
 * Flips the current channel's follow flag by passing its negation to updateStatusFollow; with no
 * viewModel or channel it does nothing.
 */
package jp.jaldavel.app.player.ui.player

import jp.jaldavel.app.player.databinding.FragmentPlayerBottomSheetBinding

class FollowStatusUpdate(
    private val binding: FragmentPlayerBottomSheetBinding,
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        binding.viewModel
            ?.currentChannel
            ?.get()
            ?.let { channel ->
                channel.updateStatusFollow(!channel.isFollowing)
            }
    }
}
