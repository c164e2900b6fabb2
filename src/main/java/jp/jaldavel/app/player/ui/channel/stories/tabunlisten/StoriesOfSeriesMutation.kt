/*
 * Appends a newly loaded page of series stories to the channel list already held in a LiveData,
 * and carries over the response's next-page token. The view model first wraps the stories into a
 * ResponseValueChannels. Only that object's channels are then merged, in place, into the existing
 * value.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.player.data.api.response.ResponseValueChannels
import jp.jaldavel.app.player.data.api.response.ResponseValueStoriesOfSeries
import jp.jaldavel.app.player.model.Channel

internal class StoriesOfSeriesMutation(
    val viewModel: TabUnListenSeriesChannelStoryListViewModel,
    val responseValueStoriesOfSeries: ResponseValueStoriesOfSeries,
    val channel: Channel
): Function1<MutableLiveData<ResponseValueChannels>, Unit> {
    override fun invoke(it: MutableLiveData<ResponseValueChannels>) {
        val valueResponseValueChannels = viewModel.wrapStoriesInResponseValueChannels(
            series = responseValueStoriesOfSeries,
            channel = channel
        )
        // If the LiveData holds no value or no channel list, the new page is dropped.
        it.value?.channels?.addAll(valueResponseValueChannels.channels)
        it
            .value
            ?.pagination
            ?.let { 
                it.nextPageToken = responseValueStoriesOfSeries.pagination?.nextPageToken
            }
    }
}
