/*
 * Routes a series-list response through handleApiDefault, pairing a success handler and an error
 * handler that share one continuation, so either branch resumes the waiting coroutine with a
 * series id string.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.model.Series
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda

internal class StoryDetailViewModelGetSeriesResponseHandler(
    private val continuation: Continuation<String>,
) : Lambda<Unit>(1), Function1<Resource<List<Series>>?, Unit> {
    override fun invoke(response: Resource<List<Series>>?) {
        // On success the id comes from the first series in the list; on error it is "1".
        handleApiDefault(
            response,
            StoryDetailViewModelGetSeriesSuccessHandler(continuation),
            StoryDetailViewModelGetSeriesErrorHandler(continuation),
        )
    }
}
