/*
 * Loads a series, then fetches its stories, paid info and purchase eligibility concurrently, and
 * updates the view model's loading flags once all three finish. It then requests related works.
 * After a short pause, it copies the paid-info and eligibility results into the multiple-purchase
 * button state.
 */
package jp.jaldavel.app.player.ui.channel.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay

internal class ChannelDetailForSeriesStoriesLoadJob(
    private val viewModel: ChannelDetailForSeriesViewModel,
    private val needShowLoadingStories: Boolean,
    private val channelViewId: String,
    private val isFromPurchaseResume: Boolean,
    private val isCoinConsumeReload: Boolean,
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun execute(scope: CoroutineScope) {
        if (needShowLoadingStories) {
            viewModel.isLoadingDataStories.set(true)
        }
        // The series is fetched first because all three concurrent requests take it as an
        // argument.
        val series = viewModel.getSeries(channelViewId)
        val deferredList = listOf(
            scope.async { viewModel.getStoriesOfSeries(channelViewId, series) },
            scope.async { viewModel.getSeriesPaidInfo(channelViewId, series) },
            scope.async { viewModel.getSeriesPurchaseEligibility(channelViewId, series) },
        )
        // The loading flags are cleared only after all three requests finish; awaitAll rethrows
        // the first failure, which skips every step below.
        deferredList.awaitAll()

        viewModel.isLoadingDataStories.set(false)

        if (!isFromPurchaseResume) {
            viewModel.isLoadingLiveData().postValue(false)
        }

        if (isCoinConsumeReload) {
            viewModel.isCoinConsumeReloaded().postValue(true)
        }

        viewModel.getRelatedWorks(channelViewId)

        delay(500)
        // All deferred results are already completed after awaitAll
        viewModel._multiplePurchaseBtnUiState.value =
            viewModel.multiplePurchaseBtnUiState.value.copy(
                deferredList[1].getCompleted(),
                deferredList[2].getCompleted(),
            )
    }
}
