/*
 * Reloads the stories of the channel's series on the IO dispatcher. Then, on the caller's context,
 * it passes the fragment's source to the view model as the continuous play list.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.databinding.FragmentStoryDetailBinding
import jp.jaldavel.app.player.model.Channel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun playStoryAfterComment(
        fragment: StoryDetailFragment,
        binding: FragmentStoryDetailBinding,
        channel: Channel
) {
    withContext(Dispatchers.IO) {
            val series = binding.viewModel?.run { getSeries(channel.viewId) } ?: return@withContext null
            binding.viewModel?.run { getStoriesOfSeries(channel.viewId, series) }
    }
    // This runs only after the IO block finishes, because withContext suspends until the block
    // returns. If source is null, the play list is left unchanged.
    fragment.source?.let { source ->
        binding.viewModel?.setContinuousPlayList(source)
    }
}
