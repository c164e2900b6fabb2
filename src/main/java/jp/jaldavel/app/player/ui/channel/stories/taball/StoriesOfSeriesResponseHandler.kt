/*
 * Routes the series-stories Resource to a success or error handler that share one continuation and
 * view model. Success fills dataListChannels, appending in load mode and replacing otherwise, then
 * resumes with true; error clears isLoading and resumes with false. The Boolean thus tells the
 * caller whether the stories arrived.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.data.api.response.ResponseValueStoriesOfSeries
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlin.coroutines.Continuation

/**
 * Response handler for getStoriesOfSeries.
 * Coordinates success/error handling for series stories API response.
 */
internal class StoriesOfSeriesResponseHandler(
    private val isLoadMode: Boolean?,
    private val model: TabAllSeriesChannelStoryListViewModel,
    private val isFromPurchaseResume: Boolean,
    private val continuation: Continuation<Boolean>,
    private val channel: Channel
) : (Resource<ResponseValueStoriesOfSeries>) -> Unit {

    override fun invoke(response: Resource<ResponseValueStoriesOfSeries>) {
        // Each flag and the channel are passed through unchanged to the success handler.
        handleApiDefault(
            response = response,
            onSuccess = StoriesOfSeriesSuccessHandler(
                isLoadMode = isLoadMode,
                model = model,
                isFromPurchaseResume = isFromPurchaseResume,
                continuation = continuation,
                channel = channel
            ),
            onError = StoriesOfSeriesErrorHandler(
                model = model,
                continuation = continuation
            )
        )
    }
}
