/*
 * Routes taps from the followed-channel list: follow toggles go to the binding's view model and
 * icon taps go to the fragment.
 */
package jp.jaldavel.app.player.ui.live.listening

import jp.jaldavel.app.player.databinding.FragmentLiveListeningBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.live.view.ChannelFollowListAdapter

class LiveListeningFragmentChannelListListener(
    private val binding: FragmentLiveListeningBinding,
    private val fragment: LiveListeningFragment
) : ChannelFollowListAdapter.ItemListener {
    override fun onTapFollow(position: Int, channel: Channel, isFollowing: Boolean) {
        // When the binding has no view model set, the follow tap is dropped.
        binding.viewModel?.followChannel(channel, isFollowing)
    }

    override fun onTapIcon(channel: Channel) {
        fragment.onClickChannelListItem(channel)
    }

}
