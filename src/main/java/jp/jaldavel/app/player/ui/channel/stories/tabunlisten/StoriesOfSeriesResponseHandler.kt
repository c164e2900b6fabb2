/*
 * Dispatches a possibly null stories-of-series Resource through handleApiDefault. The success
 * handler receives all of the request context: the load mode, the view model, the purchase-resume
 * flag, the continuation and the channel. The error handler needs only the view model and the
 * continuation, because it clears the list whatever the mode. Both handlers report through the
 * same Boolean continuation.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.data.api.response.ResponseValueStoriesOfSeries
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlin.coroutines.Continuation

internal class StoriesOfSeriesResponseHandler(
    val isLoadMode: Boolean?,
    val viewModel: TabUnListenSeriesChannelStoryListViewModel,
    val isFromPurchaseResume: Boolean,
    val continuation: Continuation<Boolean>,
    val channel: Channel
): Function1<Resource<ResponseValueStoriesOfSeries>?, Unit> {
    override fun invoke(it: Resource<ResponseValueStoriesOfSeries>?) {
        handleApiDefault(
            response = it,
            onSuccess = StoriesOfSeriesSuccessHandler(
                isLoadMode,
                viewModel,
                isFromPurchaseResume,
                continuation,
                channel
            ),
            onError = StoriesOfSeriesErrorHandler(viewModel, continuation)
        )
    }
}
