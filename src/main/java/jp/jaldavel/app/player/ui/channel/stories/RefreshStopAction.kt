/*
 * Stops the refresh spinner by clearing the refresh layout's refreshing flag on the binding.
 */
package jp.jaldavel.app.player.ui.channel.stories

import jp.jaldavel.app.player.databinding.FragmentChannelStoriesBinding

internal class RefreshStopAction(private val binding: FragmentChannelStoriesBinding): () -> Unit {
    override fun invoke() {
        binding.refreshLayout.isRefreshing = false
    }
}
