package jp.jaldavel.app.player.ui.channel.stories.taball

import jp.jaldavel.app.player.utils.ErrorResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Error handler for getStoriesOfSeries.
 * Sets isLoading to false and resumes with false.
 */
internal class StoriesOfSeriesErrorHandler(
    private val model: TabAllSeriesChannelStoryListViewModel,
    private val continuation: Continuation<Boolean>
) : (ErrorResponse) -> Unit {

    override fun invoke(error: ErrorResponse) {
        // Clears isLoading regardless of isFromPurchaseResume, unlike the success path; the caller
        // gets false.
        model.isLoading.postValue(false)
        continuation.resume(false)
    }
}
