/*
 * Forwards a follow or unfollow request for a channel to the binding's view model. The call is
 * skipped when no view model is bound.
 */
package jp.jaldavel.app.player.ui.live.listening

import jp.jaldavel.app.player.databinding.FragmentLiveListeningBinding
import jp.jaldavel.app.player.model.Channel

internal class LiveListeningFragmentFollowChannel(private val binding: FragmentLiveListeningBinding) :
    Function2<Channel, Boolean, Unit> {
    override fun invoke(channel: Channel, isFollowing: Boolean) {
        binding.viewModel?.followChannel(channel, isFollowing)
    }
}
