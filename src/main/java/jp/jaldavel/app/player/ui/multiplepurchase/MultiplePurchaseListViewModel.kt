/*
 * Backs a screen for picking several episodes of a series to buy at once, holding the selection,
 * sort order and purchase state in the use case and mirroring them into a StateFlow of UI state.
 * Most actions launch in viewModelScope, call the use case, then call updateViewData to copy the
 * use case's current view data into a fresh state. loadEpisodes, checkCanPurchase and
 * confirmPurchase suspend until their launched work has finished, so callers can await them. After
 * a purchase, the selected episode ids are turned into purchased story data that is handed to the
 * application's audio service.
 */
package jp.jaldavel.app.player.ui.multiplepurchase

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.model.CanMultiplePurchaseState
import jp.jaldavel.app.player.model.MultiplePurchaseEpisodeViewData
import jp.jaldavel.app.player.model.OrderState
import jp.jaldavel.app.player.service.VoiceAudioService
import jp.jaldavel.app.player.usecase.multiplepurchase.MultiplePurchaseUseCase
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * シリーズ複数まとめ聞き画面 ViewModel クラス
 */
class MultiplePurchaseListViewModel(
    private val useCase: MultiplePurchaseUseCase,
) :
    ViewModel() {

    /**
     * Written with postValue from the coroutine, so observers receive true and false on the main
     * thread, possibly after the load itself has ended.
     */
    val isLoadingData: MutableLiveData<Boolean> = MutableLiveData(false)

    val isResumeFromPurchasedShortageCoin: MutableLiveData<Pair<Boolean, List<Int>>> =
        MutableLiveData()

    private val _uiState = kotlinx.coroutines.flow.MutableStateFlow(
        StoryMultiplePurchaseListUiState()
    )
    val uiState: StateFlow<StoryMultiplePurchaseListUiState> = _uiState.asStateFlow()

    /**
     * Rebuilds the UI state from the use case's current snapshot, copying both lists so they are
     * not shared with the use case. The scroll target is the index of the episode whose id matches
     * the argument: id 42 at position 3 gives 3, null gives 0, and an unmatched id gives -1 from
     * indexOfFirst, because the 0 fallback only covers null. totalAmount is the sum of the
     * selected prices, so 300 and 200 give 500.
     */
    private fun updateViewData(lastPlayedEpisodeId: Int? = null) {
        _uiState.update { currentState ->
            currentState.copy(
                episodesList = useCase.multiplePurchaseViewData.value.episodesList.toMutableList(),
                selectedEpisodesList = useCase.multiplePurchaseViewData.value.selectedEpisodesList.toMutableList(),
                targetIndexForAutomateScroll = lastPlayedEpisodeId?.let {
                    useCase.multiplePurchaseViewData.value.episodesList.indexOfFirst { episode ->
                        episode.id == lastPlayedEpisodeId
                    }
                } ?: 0,
                excessNumberOfSelections = useCase.multiplePurchaseViewData.value.excessNumberOfSelections,
                orderState = useCase.multiplePurchaseViewData.value.orderState,
                totalAmount = useCase.multiplePurchaseViewData.value.selectedEpisodesList.sumOf { episode ->
                    episode.price
                },
                coinHeld = useCase.multiplePurchaseViewData.value.coinHeld,
                isMultiplePurchaseCompleteStatus = useCase.multiplePurchaseViewData.value.isMultiplePurchaseCompleteStatus
            )
        }
    }

    /**
     * Read from the application on each access rather than kept in a field.
     */
    private val voiceAudioService: VoiceAudioService
        get() = PlayerApplication.getInstance().audioService


    /**
     * Fetches the episodes first, then the last played value, then selects all episodes using that
     * value, and only then refreshes state. The value is matched against episode ids in
     * updateViewData. The caller resumes with an empty lambda once the state is updated.
     */
    suspend fun loadEpisodes(channelViewId: String) = suspendCoroutine<() -> Unit> { continuation ->
        this.viewModelScope.launch {
            isLoadingData.postValue(true)

            useCase.getEpisodesOfMultiplePurchaseList(channelViewId)
            val lastPlayedIndex: Int? = useCase.getLastPlayedItem(channelViewId)

            useCase.selectAllEpisodes(lastPlayedIndex)

            updateViewData(lastPlayedIndex)

            isLoadingData.postValue(false)
            continuation.resume {}
        }
    }

    fun addSelectedEpisode(episode: MultiplePurchaseEpisodeViewData) {
        this.viewModelScope.launch {
            useCase.addSelectedEpisode(episode)
            updateViewData()
        }
    }

    fun removeSelectedEpisode(episode: MultiplePurchaseEpisodeViewData) {
        this.viewModelScope.launch {
            useCase.removeSelectedEpisode(episode)
            updateViewData()
        }
    }

    fun closeSelectLimitDialog() {
        _uiState.update { currentState ->
            currentState.copy(
                excessNumberOfSelections = false
            )
        }
    }

    /**
     * changeOrder runs only when the list is currently ordered from the beginning, so a repeated
     * tap does nothing.
     */
    fun sortByLatest() {
        if (_uiState.value.orderState == OrderState.FROM_BEGINNING) {
            this.viewModelScope.launch {
                useCase.changeOrder()
                updateViewData()
            }
        }
    }

    /**
     * The mirror of sortByLatest: only an order of FROM_LATEST leads to a changeOrder call.
     */
    fun sortByBeginning() {
        if (_uiState.value.orderState == OrderState.FROM_LATEST) {
            this.viewModelScope.launch {
                useCase.changeOrder()
                updateViewData()
            }
        }
    }

    /**
     * When selectAll is true, every episode is selected and the flag is cleared; otherwise the
     * selection is emptied and the flag is set. The flag is changed in place on the current value,
     * and the copy made in updateViewData carries it into the next emitted state.
     */
    fun toggleSelectAll() {
        this.viewModelScope.launch {
            if (_uiState.value.selectAll) {
                useCase.selectAllEpisodes()
                _uiState.value.selectAll = false
            } else {
                useCase.removeAllSelectedEpisodes()
                _uiState.value.selectAll = true
            }

            updateViewData()
        }
    }

    /**
     * updateViewData runs before the result is stored, so the state already holds the view data
     * produced by the check. The three known outcomes are stored as they are, and any other
     * outcome is stored as null.
     */
    suspend fun checkCanPurchase() = suspendCoroutine<() -> Unit> { continuation ->
        this.viewModelScope.launch {
            val canMultiplePurchaseState = useCase.checkCanMultiplePurchase()
            updateViewData()
            when (canMultiplePurchaseState) {
                CanMultiplePurchaseState.CAN_PURCHASE -> {
                    _uiState.update { currentState ->
                        currentState.copy(canMultiplePurchase = CanMultiplePurchaseState.CAN_PURCHASE)
                    }
                }

                CanMultiplePurchaseState.NOT_ENOUGH_MONEY -> {
                    _uiState.update { currentState ->
                        currentState.copy(canMultiplePurchase = CanMultiplePurchaseState.NOT_ENOUGH_MONEY)
                    }
                }

                CanMultiplePurchaseState.NETWORK_ERROR -> {
                    _uiState.update { currentState ->
                        currentState.copy(canMultiplePurchase = CanMultiplePurchaseState.NETWORK_ERROR)
                    }
                }

                else -> {
                    _uiState.update { currentState ->
                        currentState.copy(canMultiplePurchase = null)
                    }
                }
            }
            continuation.resume {}
        }
    }

    /**
     * StateFlow skips a value equal to the current one, so clearing the result lets a later check
     * that returns the same outcome emit again.
     */
    fun resetCanMultiplePurchaseState() {
        _uiState.update { currentState ->
            currentState.copy(canMultiplePurchase = null)
        }
    }

    /**
     * Lets the caller wait until the purchase has been confirmed and the state refreshed.
     */
    suspend fun confirmPurchase() = suspendCoroutine<() -> Unit> { continuation ->
        this.viewModelScope.launch {
            useCase.confirmMultiplePurchase()
            updateViewData()
            continuation.resume {}
        }
    }

    /**
     * The ids come from the selection as it is when this coroutine starts to run.
     */
    fun setMultiplePurchaseCompletedStories() {
        this.viewModelScope.launch {
            val episodeIds = getCompletedStoryIds()

            val purchasedStories =
                useCase.getPurchasedStoriesData(episodeIds)

            voiceAudioService.setMultiplePurchaseCompletedStories(
                purchasedStories
            )
        }
    }

    fun resetMultiplePurchaseCompletedStories() {
        voiceAudioService.resetMultiplePurchaseCompletedStories()
    }

    /**
     * Episode ids are Ints, but the purchased-stories lookup takes them as strings.
     */
    private fun getCompletedStoryIds(): List<String> =
        useCase.multiplePurchaseViewData.value.selectedEpisodesList.map { episode ->
            episode.id.toString()
        }
}
