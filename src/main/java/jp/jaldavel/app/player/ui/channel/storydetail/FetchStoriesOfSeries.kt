/*
 * Loads the series for the channel's view id, then that series' stories, through the binding's
 * view model; returns null when either the view model or the series is missing.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.databinding.FragmentStoryDetailBinding
import jp.jaldavel.app.player.model.Channel

internal suspend fun fetchStoriesOfSeries(
        binding: FragmentStoryDetailBinding,
        channel: Channel
): Boolean? {
    val series = binding.viewModel?.run { getSeries(channel.viewId) } ?: return null
    return binding.viewModel?.run { getStoriesOfSeries(channel.viewId, series) }
}
