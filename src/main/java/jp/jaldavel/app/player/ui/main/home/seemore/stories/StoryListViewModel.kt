/*
 * Loads one home section's stories page by page and publishes the list, the title and the playback
 * markers as StateFlows, together with flags for refreshing and for whether more pages exist.
 * firstLoad stores the section type and value, and loadMore and refresh reuse them, so both do
 * nothing until firstLoad has run. All three go through getSection, whose response callback uses
 * the shared cursor to decide whether to append to the current list or replace it. The playback
 * methods publish a copy of the ui state with a new playing story id and progress, and getPlayData
 * looks up channels for a list of stories.
 */
package jp.jaldavel.app.player.ui.main.home.seemore.stories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.jaldavel.app.player.data.api.request.ChannelByStoryIdsRequest
import jp.jaldavel.app.player.data.api.request.HomeSectionsRequest
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.HomeSectionType
import jp.jaldavel.app.player.model.HomeStory
import jp.jaldavel.app.player.repository.home.HomeRepository
import jp.jaldavel.app.player.repository.story.StoryRepository
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import timber.log.Timber

class StoryListViewModel(
    private val homeRepository: HomeRepository,
    private val storyRepository: StoryRepository,
    userPreference: UserPreference
) :
    ViewModel(), StoryListViewModelInterface {
    companion object {
        const val PAGE_SIZE = 20
    }

    val uuid = userPreference.deviceUUID
    /**
     * Token for the next page from the last successful response. It is null before any page has
     * loaded and after a response with no next page, and the callback reads it to decide whether
     * to append results.
     */
    private var cursor: String? = null
    private var sectionType: String? = null
    private var sectionValue: String? = null
    /**
     * Starts with an empty title and list and nothing playing.
     */
    private val _uiState = MutableStateFlow(StoryListUiState("", listOf(), null, null))
    private val _isRefreshing = MutableStateFlow(false)
    private val _isAbleLoadMore = MutableStateFlow(false)

    override val uiState: StateFlow<StoryListUiState> = _uiState.asStateFlow()
    override val isAbleLoadMore: StateFlow<Boolean> = _isAbleLoadMore
    override val isRefreshing: StateFlow<Boolean> = _isRefreshing

    /**
     * Empties only the story list and keeps the title and playback fields; the error path calls it
     * only while no page has loaded yet.
     */
    private fun clearStory() {
        _uiState.value = StoryListUiState(
            _uiState.value.title,
            listOf(),
            _uiState.value.playingStoryId,
            _uiState.value.playingProgress
        )
    }

    /**
     * Only LatestStoriesOfClosedChannels, RecommendedStories and TalkTheme build a request; every
     * other type, including an unknown string mapped to Other, returns before any network call or
     * refresh flag change. The stored cursor is sent only when isRefresh is false, so a refresh
     * always asks for the first page.
     */
    private fun getSection(sectionType: String, sectionValue: String, isRefresh: Boolean = false) {
        val type = HomeSectionType.values().firstOrNull { it.value == sectionType }
            ?: HomeSectionType.Other
        val pager = HomeSectionsRequest.Pagination(
            size = Companion.PAGE_SIZE,
            cursor = if (isRefresh.not()) cursor else null
        )
        val param = HomeSectionsRequest.SectionRequest(
            id = sectionValue, pagination = pager
        )
        val req = when (type) {
            HomeSectionType.BannerList -> return
            HomeSectionType.LatestStoriesOfClosedChannels -> HomeSectionsRequest(
                latestStoriesOfClosedChannels = HomeSectionsRequest.ClosedChannelsRequest(pagination = pager)
            )
            HomeSectionType.RecentlyPlayedChannels -> return
            HomeSectionType.LiveStreams -> return
            HomeSectionType.SelectedNormalChannels -> return
            HomeSectionType.SelectedChannelsOfWorks -> return
            HomeSectionType.ChannelsForNewListeners -> return
            HomeSectionType.RecommendedChannels -> return
            HomeSectionType.RecommendedChannelsOfWorks -> return
            HomeSectionType.RecommendedStories -> HomeSectionsRequest(
                recommendedStories = listOf(param)
            )
            HomeSectionType.TalkTheme -> HomeSectionsRequest(talkTheme = listOf(param))
            HomeSectionType.Other -> return
        }
        if (isRefresh) {
            _isRefreshing.value = true
        }
        // The callback picks the result by comparing the raw sectionType string, and an absent
        // section yields an empty list, an empty title and a null next cursor. If the call fails
        // it only logs, and it clears the list when no cursor is held. onComplete resets the
        // refreshing flag for refresh calls.
        homeRepository.loadContentsBySection(req) { resContents ->
            resContents.handleApiDefault(onSuccess = { section ->
                val data: List<HomeStory>
                val title: String
                val nextCursor: String?
                when {
                    sectionType == HomeSectionType.LatestStoriesOfClosedChannels.value -> {
                        val result = section?.closedStories
                        data = result?.stories ?: listOf()
                        title = result?.name ?: ""
                        nextCursor = result?.cursor
                    }
                    sectionType == HomeSectionType.TalkTheme.value -> {
                        val result = section?.talkTheme?.firstOrNull { it.id == sectionValue }
                        data = result?.stories ?: listOf()
                        title = result?.name ?: ""
                        nextCursor = result?.cursor
                    }
                    sectionType == HomeSectionType.RecommendedStories.value -> {
                        val result = section?.recommendedStories?.firstOrNull { it.id == sectionValue }
                        data = result?.stories ?: listOf()
                        title = result?.name ?: ""
                        nextCursor = result?.cursor
                    }
                    else -> {
                        data = listOf()
                        title = ""
                        nextCursor = null
                    }
                }
                val list = ArrayList<StoryListItem>()
                if (isRefresh.not() && cursor != null) {
                    list.addAll(_uiState.value.storyList)
                }
                list.addAll(data.map {
                    StoryListItem(
                        it.channel.id,
                        it.id,
                        it.name,
                        it.duration,
                        DateTime.parse(it.publishedAt),
                        it.playbackStatus.playedAtLeastOnce,
                        it.playbackStatus.progressOfPreviousPlayback,
                        it.playbackStatus.playedCompletely,
                        it.channel.icon,
                        it.channel.name
                    )
                })
                cursor = nextCursor
                _isAbleLoadMore.value = nextCursor != null
                _uiState.value = StoryListUiState(
                    title,
                    list,
                    _uiState.value.playingStoryId,
                    _uiState.value.playingProgress
                )
            }, onError = {
                Timber.e(it?.toString())
                if (cursor == null) clearStory()
            }, onComplete = {
                if (isRefresh) _isRefreshing.value = false
            })
        }
    }

    /**
     * Has to be called before loadMore or refresh, because it stores the section identifiers they
     * need.
     */
    override fun firstLoad(sectionType: String, sectionValue: String) {
        this.sectionType = sectionType
        this.sectionValue = sectionValue
        getSection(
            sectionType,
            sectionValue
        )
    }

    override fun loadMore() {
        val sectionType = sectionType ?: return
        val sectionValue = sectionValue ?: return
        getSection(sectionType, sectionValue)
    }

    override fun refresh() {
        val sectionType = sectionType ?: return
        val sectionValue = sectionValue ?: return
        getSection(sectionType, sectionValue, true)
    }

    override fun play(storyId: String) {
        _uiState.value = StoryListUiState(
            _uiState.value.title,
            _uiState.value.storyList,
            storyId,
            _uiState.value.playingProgress
        )
    }

    override fun stop() {
        _uiState.value = StoryListUiState(
            _uiState.value.title,
            _uiState.value.storyList,
            null,
            null
        )
    }

    /**
     * Publishes the new playing id and progress, then updates the matching list item in place.
     */
    override fun updatePlayingProgress(storyId: String, progress: Double) {
        _uiState.value = StoryListUiState(
            _uiState.value.title,
            _uiState.value.storyList,
            storyId,
            progress
        )
        viewModelScope.launch {
            // Changing the item in place does not emit a new StateFlow value by itself; observers
            // see the change only through a later emission, such as the assignment above.
            _uiState.value.storyList.firstOrNull { it.storyId == storyId }?.apply {
                playedAtLeastOnce = true
                this.progress = progress
                // The story counts as complete when less than 5000 of its duration is left. For
                // example, with storyDuration 60000, progress 0.9 leaves 6000 and stays
                // incomplete, while 0.95 leaves 3000 and is marked complete.
                if ((1 - progress) * storyDuration < 5000.0) isComplete = true
            }
        }
    }

    /**
     * Calls onGet with the returned channels on success, with an empty list on error, and not at
     * all when a successful response has no body.
     */
    override fun getPlayData(storyList: List<StoryListItem>, onGet: (chList: List<Channel>) -> Unit) {
        val req = ChannelByStoryIdsRequest(
            storyViewIdList = storyList.map { it.storyId }
        )
        storyRepository.getChannelsByStoryIds(req) { response ->
            response.handleApiDefault(
                onSuccess = {
                    if (it != null) onGet(it.channels)
                }, onError = {
                    onGet(listOf())
                }
            )
        }
    }
}
