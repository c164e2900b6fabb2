/*
 * Appends a further page of series stories to the channel list already held in LiveData, wrapping
 * them as channels via the view model and replacing the page token.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball

import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.player.data.api.response.ResponseValueChannels
import jp.jaldavel.app.player.data.api.response.ResponseValueStoriesOfSeries
import jp.jaldavel.app.player.model.Channel

/**
 * Handles the mutation logic for merging new stories into existing channels.
 */
internal class StoriesChannelsMutationHandler(
    private val model: TabAllSeriesChannelStoryListViewModel,
    private val responseValueStoriesOfSeries: ResponseValueStoriesOfSeries,
    private val channel: Channel
) : (MutableLiveData<ResponseValueChannels?>) -> Unit {
    override fun invoke(channelsResponse: MutableLiveData<ResponseValueChannels?>) {
        val responseValueChannels = model.wrapStoriesInResponseValueChannels(
            responseValueStoriesOfSeries,
            channel
        )
        // Does nothing if the LiveData holds no value or its channel list is null.
        channelsResponse.value?.channels?.addAll(responseValueChannels.channels)
        // The token is overwritten, not merged, so a page with no pagination sets it to null.
        channelsResponse.value?.pagination?.nextPageToken =
            responseValueStoriesOfSeries.pagination?.nextPageToken
    }
}
