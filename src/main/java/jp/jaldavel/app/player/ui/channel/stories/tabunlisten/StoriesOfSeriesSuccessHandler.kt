/*
 * Stores a loaded page of series stories in the view model's channel list, then resumes the
 * coroutine with true. In load mode with a response, the page is appended; otherwise the list is
 * replaced. The loading flag is cleared unless the load came from a purchase resume.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import jp.jaldavel.app.player.data.api.response.ResponseValueStoriesOfSeries
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.utils.mutation
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class StoriesOfSeriesSuccessHandler(
    val isLoadMode: Boolean?,
    val viewModel: TabUnListenSeriesChannelStoryListViewModel,
    val isFromPurchaseResume: Boolean,
    val continuation: Continuation<Boolean>,
    val channel: Channel
): Function1<ResponseValueStoriesOfSeries?, Unit> {
    override fun invoke(it: ResponseValueStoriesOfSeries?) {
        // A null isLoadMode counts as false. A null response in load mode also falls through to
        // the replace branch.
        if (isLoadMode == true && it != null) {
            viewModel.dataListChannels.mutation(
                actions = StoriesOfSeriesMutation(viewModel, it, channel)
            )
        } else {
            val valueResponseValueChannels = it?.let { series ->
                viewModel.wrapStoriesInResponseValueChannels(series,channel)
            }
            // A null response posts null, which clears the list as the error path does.
            viewModel.dataListChannels.postValue(valueResponseValueChannels)
        }
        if (isFromPurchaseResume == false) {
            viewModel.isLoading.postValue(false)
        }
        // Resumes with true even when the response was null.
        this.continuation.resume(true)
    }


}
