/*
 * Success callback for the stories-of-series request: when the response holds at least one story,
 * it copies the stories and the story count onto the view model, then resumes the waiting
 * coroutine with true.
 */
package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.player.data.api.response.ResponseValueStoriesOfSeries
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class GetStoriesOfSeriesSuccess(
    private val model: ChannelDetailForSeriesViewModel,
    private val continuation: Continuation<Boolean>
) : (ResponseValueStoriesOfSeries?) -> Unit {
    override fun invoke(series: ResponseValueStoriesOfSeries?) {
        val stories = series?.stories
        // A null list maps to -1, so null and empty both fail the size > 0 check, and the model
        // keeps its previous stories.
        val size = stories?.size ?: -1
        if (size > 0) {
            model.storySeries = series?.stories?.toMutableList()
            model.storyCount.value = series?.storyCount
        }
        // Resumes with true even when nothing was stored, so true reports that the request
        // succeeded, not that stories exist.
        continuation.resume(true)
    }
}
