/*
 * On a failed stories-of-series request, posts a null channel list, posts that loading has ended,
 * and resumes the coroutine with false.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import jp.jaldavel.app.player.utils.ErrorResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class StoriesOfSeriesErrorHandler(
    val viewModel: TabUnListenSeriesChannelStoryListViewModel,
    val continuation: Continuation<Boolean>
): Function1<ErrorResponse, Unit> {
    override fun invoke(it: ErrorResponse) {
        // postValue hands the update to the main thread, so observers may see it after the
        // coroutine has resumed.
        viewModel.dataListChannels.postValue(null)
        viewModel.isLoading.postValue(false)
        this.continuation.resume(false)
    }
}
