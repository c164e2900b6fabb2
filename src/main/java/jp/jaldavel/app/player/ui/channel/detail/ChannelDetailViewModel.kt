/*
 * Drives a channel detail screen: it loads one channel by its view id, then fetches that channel's
 * live info and several story lists and exposes the results to the UI. getChannelDetailInfo is the
 * entry point; when it gets a non-null channel it calls getStoriesChannelDetail. That method runs
 * six suspendCoroutine wrappers around callback-based repository calls at the same time on an IO
 * coroutine and waits for all of them before posting completion. Each wrapper writes its property
 * before resuming, so by the time loadingDataCompletedLiveData posts true every successful fetch
 * has stored its result. Follow state is changed separately, by replacing the Channel held in
 * channelDetail.
 */
package jp.jaldavel.app.player.ui.channel.detail

import android.animation.AnimatorSet
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Live
import jp.jaldavel.app.player.model.PopularStoryFilters
import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.repository.channel.ChannelRemoteRepository
import jp.jaldavel.app.player.repository.live.LiveRepository
import jp.jaldavel.app.player.repository.story.StoryRepository
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class ChannelDetailViewModel(
    private val channelRepository: ChannelRemoteRepository,
    private val storyRemoteRepository: StoryRepository,
    private val liveRepository: LiveRepository,
    private val userPreference: UserPreference
) : BaseViewModel() {

    companion object {
        const val MIN_PROFILE_LINES = 2
        const val PREFIX_END_LINE = "…"
    }

    /**
     * These stay null until a fetch stores data. storiesLatest and the popular lists keep their
     * previous value when a request fails, while itemStoryPin is reset to null on failure.
     */
    var itemStoryPin: Story? = null
    var storiesLatest: List<Story>? = null
    var storiesPopular: List<Story>? = null
    var storiesPopularPayStory: List<Story>? = null
    var storiesPopularPremium: List<Story>? = null

    /**
     * These are updated with postValue because they are written from repository callbacks and from
     * the IO coroutine, off the main thread.
     */
    val liveByChannel = MutableLiveData<Live>()
    val channelDetailLiveData = MutableLiveData<Channel>()
    val isLoadingLiveData = MutableLiveData<Boolean>()
    val loadingDataCompletedLiveData = MutableLiveData<Boolean>()

    var isLoadingDataStories: ObservableField<Boolean> = ObservableField(false)
    var channelDetail: ObservableField<Channel> = ObservableField()
    var visibleShowMore: ObservableField<Boolean> = ObservableField()
    var isExpandSeeMore: ObservableField<Boolean> = ObservableField(false)
    val seeMoreArrowAnimation = ObservableField<AnimatorSet>()
    val isScrollToolBarPlus15dp = ObservableField(false)
    val isScrollChannelTitle = ObservableField(false)
    val isExpanded = ObservableField(true)
    var profileDescription = ""
    val textDescription = ObservableField<String>()
    val textSchedule = MutableLiveData<String>()
    /**
     * The profile starts collapsed to MIN_PROFILE_LINES, which is 2 lines.
     */
    val profileMinLine = ObservableField(MIN_PROFILE_LINES)
    val searchKeyword = ObservableField<String>()

    fun addPlayCount() {
        userPreference.addPlayCount()
    }

    fun getChannelDetailInfo(channelViewId: String, isRefreshLoading: Boolean = false) {
        // A refresh skips the full-screen loading flag. The same flag, inverted, later decides
        // whether the stories loading indicator is shown.
        if (!isRefreshLoading) isLoadingLiveData.postValue(true)
        channelRepository.getChannelData(channelViewId) {
            handleApiDefault(
                response = it,
                onSuccess = { channel ->
                    if (channel != null) {
                        // The channel is posted before story loading starts.
                        // needShowLoadingStories is passed as !isRefreshLoading, so for example a
                        // refresh (true) loads the stories without showing their indicator.
                        channelDetailLiveData.postValue(channel)
                        // get LiveProgram and Story information after getData Channel Info
                        getStoriesChannelDetail(channel.id, channelViewId, !isRefreshLoading)
                        // getStoriesChannelDetail returns as soon as it launches its coroutine, so
                        // this clears the main loading flag while the stories are still loading.
                        isLoadingLiveData.postValue(false)
                    } else {
                        // A successful response with no channel is handled like an error: loading
                        // stops and null is posted.
                        isLoadingLiveData.postValue(false)
                        channelDetailLiveData.postValue(null)
                    }
                }, onError = {
                    isLoadingLiveData.postValue(false)
                    channelDetailLiveData.postValue(null)
                }
            )
        }
    }

    /**
     * Bridges the callback API into a suspend call that resumes exactly once, with true on success
     * or false on error. If the repository never calls back, this stays suspended and awaitAll
     * below never returns.
     */
    private suspend fun getLiveData(channelId: Int) = suspendCoroutine<Boolean> { cont ->
        liveRepository.getLiveByChannelId(channelId) {
            handleApiDefault(
                response = it,
                onSuccess = { live ->
                    liveByChannel.postValue(live)
                    cont.resume(true)
                }, onError = {
                    cont.resume(false)
                }
            )
        }
    }

    private fun getStoriesChannelDetail(
        channelId: Int,
        channelViewId: String,
        needShowLoadingStories: Boolean = true
    ) {
        // Runs on Dispatchers.IO, so the ObservableField.set calls in this block happen off the
        // main thread.
        launch(Dispatchers.IO) {
            if (needShowLoadingStories) isLoadingDataStories.set(true)
            // All six requests start concurrently. The wrappers report failure as false rather
            // than throwing, and their results are not inspected, so this only waits for every
            // request to finish.
            awaitAll(
                async { getLiveData(channelId) },
                async { getStoryLatest(channelViewId) },
                async { getStoryPined(channelViewId) },
                async { getStoriesPopular(channelViewId) },
                async { getStoriesPopularPremium(channelViewId) },
                async { getStoriesPopularPayStory(channelViewId) }
            )
            // Runs once all six have resumed, whether they succeeded or failed. The flag is
            // cleared even when it was never set.
            isLoadingDataStories.set(false)
            loadingDataCompletedLiveData.postValue(true)
        }
    }

    /**
     * Asks for at most 5 latest stories, with no filter.
     */
    private suspend fun getStoryLatest(channelViewId: String) = suspendCoroutine<Boolean> { cont ->
        storyRemoteRepository.getLatestStoriesOfChannel(
            channel_view_id = channelViewId,
            limit = 5, // show 5 latest stories
            filter = null
        ) {
            handleApiDefault(
                response = it,
                onSuccess = { stories ->
                    if (stories?.stories?.size ?: -1 > 0) {
                        stories?.stories?.forEach { story ->
                            story.updateThisMonth()
                        }
                        storiesLatest = stories?.stories
                    }
                    cont.resume(true)
                }, onError = {
                    cont.resume(false)
                }
            )
        }
    }

    /**
     * A success with a null story also clears itemStoryPin, because the value is assigned without
     * a null check.
     */
    private suspend fun getStoryPined(channelViewId: String) = suspendCoroutine<Boolean> { cont ->
        storyRemoteRepository.getPinnedStory(channelViewId) {
            handleApiDefault(
                response = it,
                onSuccess = {
                    it?.updateThisMonth()
                    itemStoryPin = it
                    cont.resume(true)
                }, onError = {
                    itemStoryPin = null
                    cont.resume(false)
                }
            )
        }
    }

    /**
     * Fetches REGULAR popular stories and keeps at most the first 3. For example, 7 returned
     * stories leave items 0 to 2, while 2 stay as they are. toList copies the subList view so the
     * stored list does not depend on the response list. An empty list is stored as empty.
     */
    private suspend fun getStoriesPopular(channelViewId: String) = suspendCoroutine<Boolean> {
        storyRemoteRepository.getPopularStoriesChannel(
            channel_id = channelViewId,
            filter = PopularStoryFilters.REGULAR.type
        ) { r ->
            handleApiDefault(
                response = r,
                onSuccess = { stories ->
                    stories?.stories?.let { list ->
                        list.forEach { story ->
                            story.updateThisMonth()
                        }
                        storiesPopular = if (list.size > 3) {
                            list.subList(0, 3).toList()
                        } else {
                            list.toList()
                        }
                    }
                    it.resume(true)
                },
                onError = { _ ->
                    it.resume(false)
                }
            )
        }
    }

    /**
     * Same steps as getStoriesPopular, but with the PAYSTORY filter, storing into
     * storiesPopularPayStory.
     */
    private suspend fun getStoriesPopularPayStory(channelViewId: String) = suspendCoroutine<Boolean> {
        storyRemoteRepository.getPopularStoriesChannel(
            channel_id = channelViewId,
            filter = PopularStoryFilters.PAYSTORY.type
        ) { r ->
            handleApiDefault(
                response = r,
                onSuccess = { stories ->
                    stories?.stories?.let { list ->
                        list.forEach { story ->
                            story.updateThisMonth()
                        }
                        storiesPopularPayStory = if (list.size > 3) {
                            list.subList(0, 3).toList()
                        } else {
                            list.toList()
                        }
                    }
                    it.resume(true)
                },
                onError = { _ ->
                    it.resume(false)
                }
            )
        }
    }

    /**
     * Same steps as getStoriesPopular, but with the PREMIUM filter, storing into
     * storiesPopularPremium.
     */
    private suspend fun getStoriesPopularPremium(channelViewId: String) =
        suspendCoroutine<Boolean> {
            storyRemoteRepository.getPopularStoriesChannel(
                channel_id = channelViewId,
                filter = PopularStoryFilters.PREMIUM.type
            ) { r ->
                handleApiDefault(
                    response = r,
                    onSuccess = { stories ->
                        stories?.stories?.let { list ->
                            list.forEach { story ->
                                story.updateThisMonth()
                            }
                            storiesPopularPremium = if (list.size > 3) {
                                list.subList(0, 3).toList()
                            } else {
                                list.toList()
                            }
                        }
                        it.resume(true)
                    },
                    onError = { _ ->
                        it.resume(false)
                    }
                )
            }
        }

    /**
     * Does nothing when channelDetail holds no channel. It updates only the ObservableField;
     * channelDetailLiveData is left unchanged.
     */
    fun updateFollowState(isFollow: Boolean) {
        channelDetail.get()?.let {
            channelDetail.set(it.setFollow(isFollow))
        }
    }
}
