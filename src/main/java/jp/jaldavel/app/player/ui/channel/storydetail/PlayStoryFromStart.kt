/*
 * Loads the series and its stories on the IO dispatcher. It then sets the fragment's source as the
 * continuous play list when present, adds a play count and starts playback.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.databinding.FragmentStoryDetailBinding
import jp.jaldavel.app.player.model.Channel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun playStoryFromStart(fragment: StoryDetailFragment, binding: FragmentStoryDetailBinding, channel: Channel) {
    val result = withContext(Dispatchers.IO) {
        val series = binding.viewModel?.getSeries(channel.viewId)
        // With no series, the story request is skipped.
        series ?: return@withContext null
        binding.viewModel?.getStoriesOfSeries(channel.viewId, series)
    }

    fragment.source?.let {
        binding.viewModel?.setContinuousPlayList(it)
    }

    binding.viewModel?.addPlayCount()
    fragment.playChapters()
}
