/*
 * Loads one home section's works page by page and publishes them, with refresh and load-more
 * flags, as state flows. firstLoad stores the section value and type and resets the cursor;
 * loadMore and refresh reuse those stored values and do nothing until firstLoad has run. Every
 * load goes through getSection, whose request and response handling pick the selected or the
 * recommended channel list by the stored type. The shared cursor decides both what the next
 * request asks for and whether new rows are appended or replace the list.
 */
package jp.jaldavel.app.player.ui.main.home.seemore.works

import androidx.lifecycle.ViewModel
import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.data.api.request.HomeSectionsRequest
import jp.jaldavel.app.player.data.api.response.ResponseContentsBySection
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.model.HomeSectionType
import jp.jaldavel.app.player.repository.home.HomeRepository
import jp.jaldavel.app.player.utils.ErrorResponse
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import jp.jaldavel.app.core.utils.logError

class WorkListViewModel(
    private val homeRepository: HomeRepository,
    userPreference: UserPreference
) : ViewModel(), WorkListViewModelInterface {

    /**
     * Next-page cursor from the last matching response; null before any page has loaded or after a
     * response without one, and a null cursor makes a success replace rows and an error clear
     * them.
     */
    private var cursor: String? = null

    private var sectionType: String? = null

    private var sectionValue: String? = null

    val uuid = userPreference.getDeviceUUID()

    /**
     * Starts with an empty title and no rows until a response containing the section arrives.
     */
    private val _uiState = MutableStateFlow(WorkListUiState("", listOf()))
    override val uiState: StateFlow<WorkListUiState> = _uiState.asStateFlow()

    private val _isRefreshing = MutableStateFlow(false)
    override val isRefreshing: StateFlow<Boolean> = _isRefreshing

    private val _isAbleLoadMore = MutableStateFlow(false)
    override val isAbleLoadMore: StateFlow<Boolean> = _isAbleLoadMore

    /**
     * Keeps the current title but drops every row.
     */
    private fun clearStory() {
        _uiState.value = WorkListUiState(_uiState.value.title, listOf())
    }

    /**
     * Sends one page request and applies the result in the callback; with isRefresh the stored
     * cursor is ignored so the first page is asked for again.
     */
    private fun getSection(
        sectionValue: String,
        sectionType: String,
        isRefresh: Boolean = false
    ) {
        // Raised here and lowered again in the onLoading callback below.
        if (isRefresh) {
            _isRefreshing.value = true
        }
        homeRepository.loadContentsBySection(
            when (sectionType) {
                // Any type other than SelectedChannelsOfWorks is requested as recommended
                // channels.
                HomeSectionType.SelectedChannelsOfWorks.value -> HomeSectionsRequest(
                    selectedChannelsOfWorks = listOf(
                        HomeSectionsRequest.SectionRequest(
                            sectionValue,
                            HomeSectionsRequest.Pagination(
                                size = PAGE_SIZE, cursor = if (!isRefresh) {
                                    cursor
                                } else {
                                    null
                                }
                            )
                        )
                    )
                )
                else -> HomeSectionsRequest(
                    recommendedChannelsOfWorks = listOf(
                        HomeSectionsRequest.SectionRequest(
                            sectionValue,
                            HomeSectionsRequest.Pagination(
                                size = PAGE_SIZE, cursor = if (!isRefresh) {
                                    cursor
                                } else {
                                    null
                                }
                            )
                        )
                    )
                )
            }
        ) { resContents: Resource<ResponseContentsBySection?> ->
            handleApiDefault(
                response = resContents,
                onSuccess = { section ->
                    val works = mutableListOf<WorkListItem>()
                    val sectionValues = if (sectionType == HomeSectionType.SelectedChannelsOfWorks.value) {
                        section?.selectedChannelsOfWorks
                    } else {
                        section?.recommendedChannelsOfWorks
                    }
                    // A paged load appends to the items already shown; a refresh starts over
                    if (!isRefresh && cursor != null) {
                        works.addAll(_uiState.value.workList)
                    }
                    sectionValues?.find { it.id == sectionValue }?.let { workListSection ->
                        works.addAll(workListSection.channels.map { channel ->
                            val obtainabilityOptions: WorkListItem.ObtainabilityOptionIcon? =
                                if (channel.obtainabilityOptions.freeTicketEverydayEnabled &&
                                    channel.obtainabilityOptions.freeTicketBoostEnabled
                                ) {
                                    WorkListItem.ObtainabilityOptionIcon.FreeBoost
                                } else if (channel.obtainabilityOptions.freeTicketEverydayEnabled) {
                                    WorkListItem.ObtainabilityOptionIcon.FreeEveryday
                                } else {
                                    null
                                }
                            WorkListItem(
                                id = channel.id,
                                imageUrl = channel.icon.orEmpty(),
                                title = channel.name,
                                icon = obtainabilityOptions
                            )
                        })
                        // Example: a first page of 20 with cursor "c1" stores "c1" and enables
                        // load-more; the next loadMore sends "c1", and its 20 rows are appended
                        // after the first 20, giving 40.
                        cursor = workListSection.cursor
                        _isAbleLoadMore.value = workListSection.cursor != null
                        _uiState.value = WorkListUiState(workListSection.name, works)
                    }
                },
                onError = { error: ErrorResponse? ->
                    logError(error.toString())
                    if (cursor == null) clearStory()
                },
                onLoading = {
                    if (isRefresh) {
                        _isRefreshing.value = false
                    }
                }
            )
        }
    }

    /**
     * Resetting the cursor makes the first response replace any rows left from an earlier section.
     */
    override fun firstLoad(sectionValue: String, sectionType: String) {
        this.sectionValue = sectionValue
        this.sectionType = sectionType
        cursor = null
        getSection(sectionValue, sectionType)
    }

    /**
     * Sends the stored cursor, so the response is appended to the current rows.
     */
    override fun loadMore() {
        val sectionValue = sectionValue
        val sectionType = sectionType
        if (sectionValue != null && sectionType != null) {
            getSection(sectionValue, sectionType)
        }
    }

    /**
     * Sends a null cursor and sets isRefreshing, so the response replaces the rows.
     */
    override fun refresh() {
        val sectionValue = sectionValue
        val sectionType = sectionType
        if (sectionValue != null && sectionType != null) {
            getSection(sectionValue, sectionType, true)
        }
    }

    companion object {
        /**
         * Number of works requested per page.
         */
        const val PAGE_SIZE = 20
    }
}
