/*
 * Keeps the home tab in one HomeUiState flow, and each method replaces that state with a copy so
 * collectors get a new value. Loading makes two requests in a row: first the home response for one
 * entry point, then the live list. Only after both does applyHome store the entry points and turn
 * that entry point's response into Section objects. Sections are cached by entry point id, so
 * switching tabs loads only entry points not yet loaded, while refresh and autoRefreshHomeIfNeeded
 * reload the shown one. Playback methods record which story plays and how far, and pass the
 * progress to loaded story sections.
 */
package jp.jaldavel.app.player.ui.main.home

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import jp.jaldavel.app.player.data.api.request.ChannelByStoryIdsRequest
import jp.jaldavel.app.player.data.api.request.HomeLoadRequest
import jp.jaldavel.app.player.data.api.response.ResponseContentsBySection
import jp.jaldavel.app.player.data.api.response.ResponseHomeLoad
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.ChannelsOfWorks
import jp.jaldavel.app.player.model.HomeSectionType
import jp.jaldavel.app.player.model.HomeStory
import jp.jaldavel.app.player.model.Live
import jp.jaldavel.app.player.repository.channel.ChannelRepository
import jp.jaldavel.app.player.repository.home.HomeRepository
import jp.jaldavel.app.player.repository.live.LiveRepository
import jp.jaldavel.app.player.repository.notice.NoticeRepository
import jp.jaldavel.app.player.repository.story.StoryRepository
import jp.jaldavel.app.player.ui.main.home.entrypoint.EntryPointItem
import jp.jaldavel.app.player.ui.main.home.section.Banners
import jp.jaldavel.app.player.ui.main.home.section.Channels
import jp.jaldavel.app.player.ui.main.home.section.LiveStreams
import jp.jaldavel.app.player.ui.main.home.section.Section
import jp.jaldavel.app.player.ui.main.home.section.Stories
import jp.jaldavel.app.player.ui.main.home.section.Works
import jp.jaldavel.app.player.ui.main.home.section.channel.ChannelItem
import jp.jaldavel.app.player.ui.main.home.section.story.StoryCardItem
import jp.jaldavel.app.player.ui.main.home.section.work.WorkCardItem
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.joda.time.DateTime
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The home tab: its entry points (tabs across the top), the sections of each entry point, the
 * story being played and the unread notice badge.
 */
class HomeViewModel(
    private val homeRepository: HomeRepository,
    private val channelRepository: ChannelRepository,
    private val storyRepository: StoryRepository,
    private val noticeRepository: NoticeRepository,
    private val userPreference: UserPreference,
    private val liveRepository: LiveRepository
) : ViewModel() {

    /**
     * The single source of screen state. sections maps an entry point id to its list and only has
     * keys for entry points loaded so far; selectedPointIndex indexes entryPoints.
     */
    private val _uiState = MutableStateFlow(
        HomeUiState(
            unreadNotificationCount = 0L,
            entryPoints = listOf(),
            sections = mapOf(),
            playingStoryId = null,
            playingProgress = null,
            selectedPointIndex = 0,
        )
    )
    /**
     * A read-only view, so only this class can change the state.
     */
    val uiState: StateFlow<HomeUiState> = _uiState.asStateFlow()

    /**
     * Set to true only by refresh loads (refresh and autoRefreshHomeIfNeeded), so first loads and
     * tab switches show no pull-to-refresh spinner.
     */
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing

    // The home response has no page cursor for its list of sections, so there is never more to load.
    private val _isAbleLoadMore = MutableStateFlow(false)
    val isAbleLoadMore: StateFlow<Boolean> = _isAbleLoadMore

    /** When the sections were last loaded, for autoRefreshHomeIfNeeded. */
    private var loadedAtMillis = 0L

    fun getUuid(): String = userPreference.getDeviceUUID()

    /** Loads home once; entryPointId picks the first entry point to show when given. */
    fun initialLoad(entryPointId: String?) {
        // The badge is fetched on every call, even when home is already loaded and the method
        // returns early below.
        updateNotificationBadge()
        // A non-empty list means a home response was already applied, so calling this again, for
        // example when the view is recreated, does not reload.
        if (_uiState.value.entryPoints.isNotEmpty()) return
        // The response's currentEntryPointId, not this argument, decides the key applyHome stores
        // the sections under and the tab it selects.
        load(entryPointId)
    }

    fun selectEntryPoint(id: String) {
        // An id not among the loaded entry points gives -1 and is ignored.
        val index = _uiState.value.entryPoints.indexOfFirst { it.id == id }
        if (index < 0) return
        _uiState.value = _uiState.value.copy(selectedPointIndex = index)
        // Only entry points with no cached sections are loaded; cached ones are shown as they are,
        // however old.
        if (_uiState.value.sections[id] == null) {
            load(id)
        }
    }

    /**
     * Reloads even when sections are cached, and the new list replaces that entry point's old one
     * in applyHome.
     */
    fun refresh(id: String) {
        load(id, isRefresh = true)
    }

    fun loadMore(id: String) {
        // _isAbleLoadMore starts false and nothing in this class sets it, so this returns here.
        if (!_isAbleLoadMore.value) return
        load(id)
    }

    /** Reloads the shown entry point when its sections are older than AUTO_REFRESH_INTERVAL_MS. */
    fun autoRefreshHomeIfNeeded() {
        val state = _uiState.value
        // Returns when nothing is loaded yet or the index is past the end of entryPoints.
        val id = state.entryPoints.getOrNull(state.selectedPointIndex)?.id ?: return
        // loadedAtMillis is shared by all entry points, so loading any tab restarts the wait.
        // Example: loaded at 1,000,000 ms and checked at 2,800,000 ms gives a difference of
        // 1,800,000, which equals the interval and reloads.
        if (System.currentTimeMillis() - loadedAtMillis >= AUTO_REFRESH_INTERVAL_MS) {
            load(id, isRefresh = true)
        }
    }

    fun play(storyId: String) {
        // playingProgress keeps its previous value here; updatePlayingProgress sets both fields
        // together.
        _uiState.value = _uiState.value.copy(playingStoryId = storyId)
    }

    fun stop() {
        _uiState.value = _uiState.value.copy(playingStoryId = null, playingProgress = null)
    }

    fun updatePlayingProgress(storyId: String, progress: Double) {
        // Every Stories section of every loaded entry point is told about the progress, not only
        // the sections of the shown tab.
        _uiState.value.sections.values.flatten().filterIsInstance<Stories>().forEach {
            it.updateProgress(storyId, progress)
        }
        _uiState.value = _uiState.value.copy(playingStoryId = storyId, playingProgress = progress)
    }

    fun updateNotificationBadge() {
        // A null count shows 0; a failed request leaves the old count.
        noticeRepository.getNumberNoticesUnread { response ->
            handleApiDefault(response, { countUnread ->
                _uiState.value = _uiState.value.copy(
                    unreadNotificationCount = countUnread?.count?.toLong() ?: 0L
                )
            }, {})
        }
    }

    /** Hands the channels of the given stories, in order, to onGet; an empty list when that fails. */
    fun getPlayData(stories: List<StoryCardItem>, onGet: (List<Channel>) -> Unit) {
        // The request lists story ids in the same order as stories; a null response returns early
        // with an empty list.
        storyRepository.getChannelsByStoryIds(
            ChannelByStoryIdsRequest(storyViewIdList = stories.map { it.storyId })
        ) { response ->
            handleApiDefault(response ?: return@getChannelsByStoryIds onGet(listOf()), { channels ->
                onGet(channels?.channels ?: listOf())
            }, {
                onGet(listOf())
            })
        }
    }

    /**
     * Suspends until one of the two callbacks resumes the continuation; a failed request gives
     * null.
     */
    suspend fun getChannel(viewId: String): Channel? = suspendCoroutine { cont ->
        channelRepository.getChannelData(viewId) { response ->
            handleApiDefault(response, { channel ->
                cont.resume(channel)
            }, {
                cont.resume(null)
            })
        }
    }

    private fun load(entryPointId: String?, isRefresh: Boolean = false) {
        if (isRefresh) {
            // Cleared in onComplete of the home request only, not after the live request that
            // follows.
            _isRefreshing.value = true
        }
        homeRepository.load(HomeLoadRequest(entryPointId = entryPointId)) { response ->
            handleApiDefault(response, { home ->
                // The live row lists what its "see more" (LiveListFragment) lists; home shows without it when that fails.
                home?.let {
                    // Asks for up to LIVE_PAGE_SIZE lives. applyHome runs whether this succeeds or
                    // fails. When the home request fails or returns null, nothing is applied and
                    // the state stays as it was.
                    liveRepository.getLive(LIVE_PAGE_SIZE) { lives ->
                        handleApiDefault(lives, { value -> applyHome(home, value?.live.orEmpty()) }, { applyHome(home, listOf()) })
                    }
                }
            }, {}, onComplete = {
                if (isRefresh) _isRefreshing.value = false
            })
        }
    }

    private fun applyHome(home: ResponseHomeLoad, lives: List<Live>) {
        // Taken when the response is applied, not when it was requested, so
        // autoRefreshHomeIfNeeded measures from here.
        loadedAtMillis = System.currentTimeMillis()
        // Each gradient becomes two Compose colours, start then end, built from the red, green and
        // blue parts with the default alpha.
        val entryPoints = home.entryPoints.map { entryPoint ->
            EntryPointItem(
                id = entryPoint.id,
                name = entryPoint.name,
                gradient = entryPoint.gradientColors.let { listOf(it.start, it.end) }.map { Color(it.red, it.green, it.blue) }
            )
        }
        // When the current entry point is missing from the list, -1 is raised to 0 and the first
        // tab is selected.
        val selectedIndex = entryPoints.indexOfFirst { it.id == home.currentEntryPointId }
            .coerceAtLeast(0)
        // Adding the pair replaces only that entry point's sections and keeps the others, while
        // entryPoints is replaced by the new list.
        _uiState.value = _uiState.value.copy(
            entryPoints = entryPoints,
            sections = _uiState.value.sections + (home.currentEntryPointId to home.preferredSections.toSections(lives)),
            selectedPointIndex = selectedIndex
        )
    }

    /**
     * Sections come out in a fixed group order: banners, lives, closed-channel stories, channels
     * for new listeners, selected channels, selected works, recommended works, talk themes,
     * recommended stories, recommended channels. Within a group the response's order is kept. The
     * same lives list is used for every entry point.
     */
    private fun ResponseContentsBySection.toSections(lives: List<Live>): List<Section> {
        val sections = mutableListOf<Section>()
        bannerList?.forEach {
            // Each banner group becomes its own section with an empty name.
            sections.add(Banners(value = it.id, name = "", aspectRatio = it.aspectRatio, bannerList = it.banners))
        }
        // The live row appears only when at least one live came back.
        if (lives.isNotEmpty()) sections.add(LiveStreams(lives))
        // For every section, the see-more link is shown only when the response gives a cursor.
        closedStories?.let {
            sections.add(
                Stories(
                    type = HomeSectionType.LatestStoriesOfClosedChannels,
                    value = "",
                    name = it.name,
                    labelTitle = it.label?.title.orEmpty(),
                    isShowSeeMore = it.cursor != null,
                    stories = it.stories.map { story -> story.toStoryCardItem() }
                )
            )
        }
        // The channel type string picks the item type through channelItemType.
        channelsForNewListeners?.let {
            sections.add(
                Channels(
                    type = HomeSectionType.ChannelsForNewListeners,
                    value = "",
                    name = it.name,
                    labelTitle = it.label?.title.orEmpty(),
                    isShowSeeMore = it.cursor != null,
                    isShowName = true,
                    channelList = it.channels.map { channel ->
                        ChannelItem(channel.id, channel.icon, channel.name, channelItemType(channel.type))
                    }
                )
            )
        }
        // These channels are always shown as Normal, whatever type the response gives.
        selectedNormalChannels?.forEach {
            sections.add(
                Channels(
                    type = HomeSectionType.SelectedNormalChannels,
                    value = it.id,
                    name = it.name,
                    labelTitle = it.label?.title.orEmpty(),
                    isShowSeeMore = it.cursor != null,
                    isShowName = true,
                    channelList = it.channels.map { channel ->
                        ChannelItem(channel.id, channel.icon, channel.name, ChannelItem.Type.Normal)
                    }
                )
            )
        }
        // Works sections from both lists share one mapping and differ only in type.
        selectedChannelsOfWorks?.forEach { sections.add(it.toWorks(HomeSectionType.SelectedChannelsOfWorks)) }
        recommendedChannelsOfWorks?.forEach { sections.add(it.toWorks(HomeSectionType.RecommendedChannelsOfWorks)) }
        // Talk themes and recommended stories map to Stories the same way; only the type differs.
        talkTheme?.forEach {
            sections.add(
                Stories(
                    type = HomeSectionType.TalkTheme,
                    value = it.id,
                    name = it.name,
                    labelTitle = it.label?.title.orEmpty(),
                    isShowSeeMore = it.cursor != null,
                    stories = it.stories.map { story -> story.toStoryCardItem() }
                )
            )
        }
        recommendedStories?.forEach {
            sections.add(
                Stories(
                    type = HomeSectionType.RecommendedStories,
                    value = it.id,
                    name = it.name,
                    labelTitle = it.label?.title.orEmpty(),
                    isShowSeeMore = it.cursor != null,
                    stories = it.stories.map { story -> story.toStoryCardItem() }
                )
            )
        }
        // Recommended channels keep their own type through channelItemType, unlike the selected
        // channels above.
        recommendedChannels?.forEach {
            sections.add(
                Channels(
                    type = HomeSectionType.RecommendedChannels,
                    value = it.id,
                    name = it.name,
                    labelTitle = it.label?.title.orEmpty(),
                    isShowSeeMore = it.cursor != null,
                    isShowName = true,
                    channelList = it.channels.map { channel ->
                        ChannelItem(channel.id, channel.icon, channel.name, channelItemType(channel.type))
                    }
                )
            )
        }
        return sections
    }

    private fun ChannelsOfWorks.toWorks(type: HomeSectionType): Works = Works(
        value = id,
        name = name,
        labelTitle = label?.title.orEmpty(),
        type = type,
        isShowSeeMore = cursor != null,
        workList = channels.map { channel ->
            val options = channel.obtainabilityOptions
            // Example: everyday on and boost on gives FreeBoost; everyday on and boost off gives
            // FreeEveryday; everyday off gives null whatever boost is.
            WorkCardItem(
                id = channel.id,
                imageUrl = channel.icon.orEmpty(),
                title = channel.name,
                // Both free-ticket options show the boost icon; boost alone shows none.
                icon = if (options.freeTicketEverydayEnabled && options.freeTicketBoostEnabled) {
                    WorkCardItem.ObtainabilityOptionIcon.FreeBoost
                } else if (options.freeTicketEverydayEnabled) {
                    WorkCardItem.ObtainabilityOptionIcon.FreeEveryday
                } else {
                    null
                }
            )
        }
    )

    /**
     * Finds the first enum entry whose value equals the string; an unknown or empty string falls
     * back to Normal.
     */
    private fun channelItemType(type: String): ChannelItem.Type =
        ChannelItem.Type.values().firstOrNull { it.value == type } ?: ChannelItem.Type.Normal

    /**
     * Joda's DateTime.parse throws IllegalArgumentException when publishedAt is not a valid ISO
     * date, and that fails the whole section mapping.
     */
    private fun HomeStory.toStoryCardItem(): StoryCardItem = StoryCardItem(
        channelId = channel.id,
        storyId = id,
        backgroundUrl = background,
        storyName = name,
        storyDuration = duration,
        publishedAt = DateTime.parse(publishedAt),
        playedAtLeastOnce = playbackStatus.playedAtLeastOnce,
        progress = playbackStatus.progressOfPreviousPlayback,
        isComplete = playbackStatus.playedCompletely,
        channelIconUrl = channel.icon,
        channelName = channel.name
    )

    companion object {
        // 30 × 60 × 1000 = 1,800,000 ms, which is thirty minutes.
        private const val AUTO_REFRESH_INTERVAL_MS = 30 * 60 * 1000L
        // The number of lives asked for in one request.
        private const val LIVE_PAGE_SIZE = 100
    }
}
