/*
 * On a successful stories-of-series fetch, stores the stories and their count in the view model
 * when at least one story came back, then resumes the caller with true.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.data.api.response.ResponseValueStoriesOfSeries
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda

internal class StoryDetailViewModelGetStoriesOfSeriesSuccessHandler(
    private val viewModel: StoryDetailViewModel,
    private val continuation: Continuation<Boolean>,
) : Lambda<Unit>(1), Function1<ResponseValueStoriesOfSeries?, Unit> {
    override fun invoke(series: ResponseValueStoriesOfSeries?) {
        // -1 stands for a missing response or list, so null and empty (size 0) both fail the check
        // below and leave the view model's earlier stories in place.
        val size = series?.stories?.size ?: -1
        if (size > 0) {
            viewModel.storySeries = series?.stories
            viewModel.storyCount.value = series?.storyCount
        }
        // True even when nothing was stored: it reports that the request succeeded, not that
        // stories exist.
        continuation.resumeWith(Result.success(true))
    }
}
