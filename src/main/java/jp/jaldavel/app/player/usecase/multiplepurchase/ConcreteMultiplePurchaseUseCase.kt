/*
 * Holds the state for a screen where the listener picks several episodes of a channel's series and
 * pays for them with coins in one order. Loading first resolves the series id, which is then kept
 * in state, and then fetches product overviews and maps each to view data with a purchasable
 * status. The selection methods edit the selected list under a limit of 100.
 * checkCanMultiplePurchase compares the selection total with the wallet, and
 * confirmMultiplePurchase posts the selected ids. Each callback-based repository call is turned
 * into a suspend call with suspendCoroutine, and each branch of handleApiDefault resumes it
 * exactly once. Selection and purchase work only on the episodesList already loaded, so
 * getEpisodesOfMultiplePurchaseList must run before them.
 */
package jp.jaldavel.app.player.usecase.multiplepurchase

import jp.jaldavel.app.player.billing.repository.NoahPaymentRepository
import jp.jaldavel.app.player.data.api.request.StoryIdsRequest
import jp.jaldavel.app.player.data.api.response.StoryUsage
import jp.jaldavel.app.player.model.CanMultiplePurchaseState
import jp.jaldavel.app.player.model.CoinSeriesEpisodeProductOverview
import jp.jaldavel.app.player.model.EpisodeMultiplePurchasableState
import jp.jaldavel.app.player.model.MultiplePurchaseEpisodeViewData
import jp.jaldavel.app.player.model.MultiplePurchaseState
import jp.jaldavel.app.player.model.OrderState
import jp.jaldavel.app.player.model.StoryMultiplePurchaseListViewData
import jp.jaldavel.app.player.repository.account.AccountRepositoryNoah
import jp.jaldavel.app.player.repository.channel.ChannelRepository
import jp.jaldavel.app.player.repository.story.StoryRepository
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ConcreteMultiplePurchaseUseCase(
    private val storyRepository: StoryRepository,
    private val channelRepository: ChannelRepository,
    private val paymentRepository: NoahPaymentRepository,
    private val accountRepositoryNoah: AccountRepositoryNoah,
) : MultiplePurchaseUseCase {

    /**
     * The single source of state; every write goes through update, so collectors of
     * multiplePurchaseViewData see each change.
     */
    private val _entity = MutableStateFlow(
        StoryMultiplePurchaseListViewData()
    )

    override val multiplePurchaseViewData =
        _entity.asStateFlow()

    /**
     * Enforced in two ways: addSelectedEpisode refuses the add and raises
     * excessNumberOfSelections, while selectAllEpisodes silently truncates with take.
     */
    private val selectionUpperLimit = 100

    /**
     * Branch order decides ties. An episode that is not selling is NOT_AVAILABLE_FOR_PURCHASE even
     * if it was bought. A bought episode is never classed by its restriction. The restriction is
     * checked only for episodes that are selling and not yet bought.
     */
    private fun CoinSeriesEpisodeProductOverview.formatMultiplePurchaseStatus(): EpisodeMultiplePurchasableState {
        val isPurchased = this.purchasability.isPurchased
        val isSelling = this.purchasability.isSelling
        val isAlreadyPlayed = this.playbackStatus.hasBeenPlayed
        val hasPurchaseRestriction = this.purchasability.purchaseRestriction != null
        return when {
            !isSelling -> {
                EpisodeMultiplePurchasableState.NOT_AVAILABLE_FOR_PURCHASE
            }

            isPurchased -> {
                if (isAlreadyPlayed) {
                    EpisodeMultiplePurchasableState.PURCHASED_WITH_ALREADY_HEARD
                } else {
                    EpisodeMultiplePurchasableState.PURCHASED_WITH_NOT_YET_HEARD
                }
            }

            hasPurchaseRestriction -> {
                EpisodeMultiplePurchasableState.USING_EVERYDAY_FREE_TICKET
            }

            else -> {
                if (isAlreadyPlayed) {
                    EpisodeMultiplePurchasableState.NOT_PURCHASED_AND_ALREADY_HEARD
                } else {
                    EpisodeMultiplePurchasableState.PURCHASABLE
                }
            }
        }
    }

    /**
     * Only the first series of the channel is used. Its id is returned as a string; null comes
     * back when the list is empty or null, or when the request fails.
     */
    private suspend fun getSeries(channelViewId: String): String? {
        return suspendCoroutine { continuation ->
            storyRepository.getSeriesOfChannel(channelViewId) { apiResponse ->
                apiResponse.handleApiDefault({ series ->
                    val resultData = series?.firstOrNull()
                    continuation.resume(
                        resultData?.id?.toString()
                    )
                }, {
                    continuation.resume(null)
                })
            }
        }
    }

    /**
     * The only caller passes the resolved series id here. A failed request resumes with null,
     * which the caller turns into an empty list.
     */
    private suspend fun getSeriesEpisodesOverviews(
        channelViewId: String
    ): List<CoinSeriesEpisodeProductOverview>? {
        return suspendCoroutine { continuation ->
            paymentRepository.getMultiplePurchaseItems(
                channelViewId,
            ) { apiResponse ->
                apiResponse.handleApiDefault({ seriesEpisodesPruductsList ->
                    continuation.resume(seriesEpisodesPruductsList?.episodes?.toMutableList())
                }, {
                    continuation.resume(null)
                })
            }
        }
    }

    /**
     * No duplicate check is made, so adding an equal episode twice stores it twice. Example: with
     * 99 selected the add succeeds to 100; the next add leaves the list at 100 and sets the flag
     * to true.
     */
    override fun addSelectedEpisode(episode: MultiplePurchaseEpisodeViewData) {
        _entity.update {
            if (_entity.value.selectedEpisodesList.size < selectionUpperLimit) {
                val selectedEpisodes = it.selectedEpisodesList.toMutableList()
                selectedEpisodes.add(episode)
                it.copy(
                    selectedEpisodesList = selectedEpisodes,
                    excessNumberOfSelections = false,
                )
            } else {
                it.copy(
                    excessNumberOfSelections = true,
                )
            }
        }
    }

    /**
     * Only the displayed list is reversed and the orderState flipped; the selected list keeps its
     * own order. Calling this twice restores the original order.
     */
    override suspend fun changeOrder() {
        return _entity.update {
            val newOrderState =
                if (it.orderState == OrderState.FROM_BEGINNING) OrderState.FROM_LATEST
                else OrderState.FROM_BEGINNING

            val oldEpisodesList = it.episodesList
            it.copy(
                episodesList = oldEpisodesList.reversed().toMutableList(),
                excessNumberOfSelections = false,
                orderState = newOrderState,
            )
        }
    }

    /**
     * The total is taken from the selection as it stands before the wallet request starts.
     * Example: prices 50, 30 and 20 give 100; a totalCoin of 100 gives CAN_PURCHASE, and 99 gives
     * NOT_ENOUGH_MONEY.
     */
    override suspend fun checkCanMultiplePurchase(): CanMultiplePurchaseState {
        val selectedEpisodes = _entity.value.selectedEpisodesList
        val totalAmount = selectedEpisodes.sumOf { it.price }

        return suspendCoroutine { continuation ->
            accountRepositoryNoah.getListenerCoinWallet { buyerWallet ->
                buyerWallet.handleApiDefault({ wallet ->
                    _entity.update { status ->
                        status.copy(
                            coinHeld = wallet?.balance?.totalCoin,
                            excessNumberOfSelections = false,
                        )
                    }
                    // A missing wallet or balance counts as not enough money, and coinHeld has
                    // already been set to null above. On a failed request coinHeld is left as it
                    // was.
                    wallet?.balance?.let {
                        if (totalAmount <= it.totalCoin) {
                            continuation.resume(CanMultiplePurchaseState.CAN_PURCHASE)
                        } else {
                            continuation.resume(CanMultiplePurchaseState.NOT_ENOUGH_MONEY)
                        }
                    } ?: run {
                        continuation.resume(CanMultiplePurchaseState.NOT_ENOUGH_MONEY)
                    }
                }, {
                    continuation.resume(CanMultiplePurchaseState.NETWORK_ERROR)
                })
            }
        }
    }

    /**
     * Only the ids of the selected episodes are sent. The outcome is stored in state as well as
     * returned, so observers of the flow can react to it too.
     */
    override suspend fun confirmMultiplePurchase(): MultiplePurchaseState {
        val selectedEpisodes = _entity.value.selectedEpisodesList
        val selectedEpisodesList = selectedEpisodes.map { it.id }

        return suspendCoroutine { continuation ->
            paymentRepository.ordersPayStories(
                StoryIdsRequest(
                    selectedEpisodesList,
                )
            ) { apiResponse ->
                apiResponse.handleApiDefault({
                    _entity.update { it.copy(excessNumberOfSelections = false, isMultiplePurchaseCompleteStatus = MultiplePurchaseState.SUCCESS) }
                    continuation.resume(MultiplePurchaseState.SUCCESS)
                }, {
                    // Unlike the success path, this keeps the current excessNumberOfSelections.
                    _entity.update { status ->
                        status.copy(
                            isMultiplePurchaseCompleteStatus = MultiplePurchaseState.FAILURE
                        )
                    }
                    continuation.resume(MultiplePurchaseState.FAILURE)
                })
            }
        }
    }

    /**
     * The series is looked up only while seriesId is null or empty, so later calls reuse it even
     * for another channelViewId.
     */
    override suspend fun getEpisodesOfMultiplePurchaseList(channelViewId: String) {
        if (_entity.value.seriesId.isNullOrEmpty()) {
            _entity.update { seriesResultStatus ->
                seriesResultStatus.copy(
                    seriesId = getSeries(channelViewId)
                )
            }
        }
        // If no series can be resolved, the method stops here and the previously loaded
        // episodesList stays unchanged.
        val seriesId = _entity.value.seriesId ?: return

        val multiplePurchaseEpisodesList =
            getSeriesEpisodesOverviews(seriesId)?.map { series ->
                MultiplePurchaseEpisodeViewData(
                    id = series.id,
                    title = series.title,
                    price = series.price,
                    duration = series.duration,
                    purchasableStatus = series.formatMultiplePurchaseStatus(),
                    purchasability = series.purchasability,
                    playbackStatus = series.playbackStatus
                )
            }?.toMutableList()

        // A failed overview request replaces the list with an empty one. The new list arrives in
        // server order whatever orderState currently says.
        _entity.update { result ->
            result.copy(
                excessNumberOfSelections = false,
                episodesList = multiplePurchaseEpisodesList ?: mutableListOf(),
            )
        }
    }

    /**
     * getSeries suspends, so it is launched in a Main-dispatcher coroutine inside the
     * suspendCoroutine block. Every path resumes once: with the last played storyId, or with null
     * when the series is unknown or the request fails.
     */
    override suspend fun getLastPlayedItem(channelViewId: String): Int? {
        return suspendCoroutine { continuation ->
            CoroutineScope(Dispatchers.Main).launch {
                if (_entity.value.seriesId.isNullOrEmpty()) {
                    _entity.update { seriesResultStatus ->
                        seriesResultStatus.copy(
                            seriesId = getSeries(channelViewId)
                        )
                    }
                }

                _entity.value.seriesId?.let {
                    channelRepository.getLastPlayedStoryReference(
                        channelViewId,
                        it
                    ) { channelReference ->
                        channelReference.handleApiDefault({ channelReferenceStatus ->
                            continuation.resume(channelReferenceStatus?.storyId)
                        }, {
                            continuation.resume(null)
                        })
                    }
                } ?: continuation.resume(null)
            }
        }
    }

    /**
     * A failed request and a null payload both give an empty list, so a caller cannot tell them
     * apart.
     */
    override suspend fun getPurchasedStoriesData(
        storyIds: List<String>
    ): List<StoryUsage> {
        return suspendCoroutine {
            storyRepository.getStoriesUsage(storyIds) { apiResponse ->
                apiResponse.handleApiDefault({ storyResult ->
                    it.resume(
                        storyResult?.stories ?: mutableListOf()
                    )
                }, { _ ->
                    it.resume(
                        mutableListOf()
                    )
                })
            }
        }
    }

    /**
     * Clears only the selection; the loaded episodes, seriesId and coinHeld stay.
     */
    override fun removeAllSelectedEpisodes() {
        return _entity.update {
            it.copy(
                selectedEpisodesList = mutableListOf(),
                excessNumberOfSelections = false
            )
        }
    }


    /**
     * MutableList.remove drops only the first element equal to the episode, so this depends on the
     * view data's equals.
     */
    override fun removeSelectedEpisode(episode: MultiplePurchaseEpisodeViewData) {
        return _entity.update {
            val selectedEpisodes = it.selectedEpisodesList.toMutableList()
            selectedEpisodes.remove(episode)
            it.copy(
                excessNumberOfSelections = false,
                selectedEpisodesList = selectedEpisodes
            )
        }
    }

    /**
     * The result replaces the current selection rather than adding to it.
     */
    override fun selectAllEpisodes(startEpisodeId: Int?) {
        _entity.update { result ->
            var selectedEpisodes = mutableListOf<MultiplePurchaseEpisodeViewData>()
            // Example: ids 1 to 5 with a start of 3 consider only 3, 4 and 5. If no id matches,
            // dropWhile drops everything and the selection becomes empty. Of the listed statuses,
            // only PURCHASABLE episodes survive this filter.
            startEpisodeId?.let {
                // Selects from the given episode onward
                selectedEpisodes = result.episodesList.dropWhile { episodes ->
                    episodes.id != it
                }.filter { purchaseList ->
                    purchaseList.purchasableStatus != EpisodeMultiplePurchasableState.NOT_AVAILABLE_FOR_PURCHASE
                            && purchaseList.purchasableStatus != EpisodeMultiplePurchasableState.PURCHASED_WITH_ALREADY_HEARD
                            && purchaseList.purchasableStatus != EpisodeMultiplePurchasableState.PURCHASED_WITH_NOT_YET_HEARD
                            && purchaseList.purchasableStatus != EpisodeMultiplePurchasableState.NOT_PURCHASED_AND_ALREADY_HEARD
                            && purchaseList.purchasableStatus != EpisodeMultiplePurchasableState.USING_EVERYDAY_FREE_TICKET
                }.toMutableList()
            } ?: run {
                // This branch keeps NOT_PURCHASED_AND_ALREADY_HEARD as well as PURCHASABLE
                // episodes.
                selectedEpisodes = result.episodesList.filter { purchaseList ->
                    purchaseList.purchasableStatus != EpisodeMultiplePurchasableState.NOT_AVAILABLE_FOR_PURCHASE
                            && purchaseList.purchasableStatus != EpisodeMultiplePurchasableState.PURCHASED_WITH_ALREADY_HEARD
                            && purchaseList.purchasableStatus != EpisodeMultiplePurchasableState.PURCHASED_WITH_NOT_YET_HEARD
                            && purchaseList.purchasableStatus != EpisodeMultiplePurchasableState.USING_EVERYDAY_FREE_TICKET
                }.toMutableList()
            }
            // Truncation keeps the first 100 in the current display order, so orderState decides
            // which episodes are kept.
            result.copy(
                excessNumberOfSelections = false,
                selectedEpisodesList = selectedEpisodes.take(selectionUpperLimit).toMutableList(),
            )
        }
    }
}
