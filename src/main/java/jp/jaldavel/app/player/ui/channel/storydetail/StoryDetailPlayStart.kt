/*
 * Starts playback by queuing the fragment's source as the continuous play list when present,
 * counting a play, then playing chapters.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.databinding.FragmentStoryDetailBinding

/**
 * Function to start the playback of contents.
 * @see jp.jaldavel.app.player.ui.channel.storydetail.StoryDetailFragment
 */
internal suspend fun storyDetailPlayStart(
    fragment: StoryDetailFragment,
    binding: FragmentStoryDetailBinding
) {
    val source = fragment.source
    if (source != null) {
        binding.viewModel?.setContinuousPlayList(
            source
        )
    }
    // Without a view model these steps are skipped, but chapters still play.
    binding.viewModel?.addPlayCount()

    fragment.playChapters()
}
