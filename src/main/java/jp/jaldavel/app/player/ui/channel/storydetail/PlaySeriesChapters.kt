/*
 * Loads a series' stories on the IO dispatcher, then sets the continuous play list from the
 * fragment's source.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.model.Channel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun playSeriesChapters(fragment: StoryDetailFragment, channel: Channel) {
    withContext(Dispatchers.IO) {
        loadSeriesStories(fragment, channel)
    }
    // The load result is ignored, and a null source ends the call without setting a play list.
    fragment.viewModel.setContinuousPlayList(fragment.source ?: return)
}
