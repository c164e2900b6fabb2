/*
 * Publishes a series-stories page as channel data for the list screen and reports success to the
 * suspended caller.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball

import jp.jaldavel.app.player.data.api.response.ResponseValueStoriesOfSeries
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.utils.mutation
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Success handler for getStoriesOfSeries.
 * Appends to the existing channels in load mode, otherwise replaces them.
 */
internal class StoriesOfSeriesSuccessHandler(
    private val isLoadMode: Boolean?,
    private val model: TabAllSeriesChannelStoryListViewModel,
    private val isFromPurchaseResume: Boolean,
    private val continuation: Continuation<Boolean>,
    private val channel: Channel
) : (ResponseValueStoriesOfSeries?) -> Unit {

    override fun invoke(responseValueStoriesOfSeries: ResponseValueStoriesOfSeries?) {
        // A null body in load mode falls to the else branch, which posts null and so clears the
        // list.
        if (isLoadMode == true && responseValueStoriesOfSeries != null) {
            // Appends in place to the current value instead of replacing it.
            model.dataListChannels.mutation(
                StoriesChannelsMutationHandler(
                    model = model,
                    responseValueStoriesOfSeries = responseValueStoriesOfSeries,
                    channel = channel
                )
            )
        } else {
            val responseValueChannels =
                responseValueStoriesOfSeries?.let { response ->
                    model.wrapStoriesInResponseValueChannels(
                        response,
                        channel
                    )
                }
            // postValue delivers on the main thread later, not at once.
            model.dataListChannels.postValue(responseValueChannels)
        }
        // When resuming after a purchase, isLoading is left as it was.
        if (!isFromPurchaseResume) {
            model.isLoading.postValue(false)
        }
        // Resumes with true even when the body was null.
        continuation.resume(true)
    }
}
