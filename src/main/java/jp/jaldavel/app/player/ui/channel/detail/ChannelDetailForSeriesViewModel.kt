/*
 * Backs a channel detail screen for a series. It fetches channel data, the series' stories, stay
 * and free-ticket state, coin balance, pay-story orders and related works through the injected
 * repositories, and exposes the results as LiveData, ObservableField and StateFlow values.
 * Callback-style repository calls are wrapped in suspendCoroutine, and separate handler classes
 * receive this view model or the continuation to write results back. storySeries and
 * channelDetailLiveData are shared state: updateChannelAndStory keeps them in step, and
 * setContinuousPlayList reads both to hand a play queue to ContinuousPlayData and store the
 * next-episode id in UserPreference.
 */
package jp.jaldavel.app.player.ui.channel.detail

import android.animation.AnimatorSet
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.player.billing.repository.NoahPaymentRepository
import jp.jaldavel.app.player.data.api.request.StoryIdRequest
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.CoinOrderPlanReview
import jp.jaldavel.app.player.model.Live
import jp.jaldavel.app.player.model.StayFreeTicket
import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.repository.account.AccountRepositoryNoah
import jp.jaldavel.app.player.repository.channel.ChannelRemoteRepository
import jp.jaldavel.app.player.repository.home.HomeRepository
import jp.jaldavel.app.player.repository.story.StoryRepository
import jp.jaldavel.app.player.repository.user.UserRepository
import jp.jaldavel.app.player.service.ContinuousPlayData
import jp.jaldavel.app.player.service.VoiceAudioService
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import kotlin.Pair

/**
 * Implements ChannelDetailForSeriesViewModelInterface, whose uiState it overrides with the
 * related-works flow declared below.
 */
class ChannelDetailForSeriesViewModel(
    private val channelRepository: ChannelRemoteRepository,
    private val storyRepository: StoryRepository,
    private val noahPaymentRepository: NoahPaymentRepository,
    private val accountRepositoryNoah: AccountRepositoryNoah,
    private val userRepository: UserRepository,
    private val homeRepository: HomeRepository,
    private val userPreference: UserPreference,
) : BaseViewModel(), ChannelDetailForSeriesViewModelInterface {
    internal val liveByChannel = MutableLiveData<Live>()
    internal val channelDetailLiveData = MutableLiveData<Channel>()
    /**
     * Raised with postValue, so it can be written from a repository callback thread;
     * getChannelDetailInfo leaves it untouched when isRefreshLoading is true.
     */
    internal val isLoadingLiveData = MutableLiveData<Boolean>()
    internal val loadingDataCompletedLiveData = MutableLiveData<Boolean>()
    internal val isCoinConsumeReloaded = MutableLiveData<Boolean>()

    /**
     * setFromPurchaseResume can replace this ObservableField instance entirely, not just its
     * value.
     */
    internal var isFromPurchaseResume = ObservableField<Boolean>(false)
    var isLoadingDataStories = ObservableField<Boolean>(false)
    var channelDetail = ObservableField<Channel>()
    internal var visibleShowMore = ObservableField<Boolean>()

    // Expand arrow button for showing more
    internal var isExpandSeeMore = ObservableField(false)
    internal val seeMoreArrowAnimation = ObservableField<AnimatorSet>()

    internal val isScrollToolBarPlus15dp = ObservableField(false)
    internal val isScrollChannelTitle = ObservableField(false)
    internal val isExpanded = ObservableField(true)

    // Stories of series
    internal var storyCount = MutableLiveData<Int>()
    /**
     * These start null and are replaced whole by their setters.
     */
    internal var storiesLatest: List<Story>? = null
    internal var storiesPopular: List<Story>? = null
    internal var storiesPopularPremium: List<Story>? = null
    /**
     * setContinuousPlayList walks this list by index and updateChannelAndStory replaces single
     * entries in place, so the list must stay mutable and its order matters.
     */
    var storySeries: MutableList<Story>? = null

    // RelatedWork
    private val _lastPlayedItemStoryId = MutableStateFlow<Int?>(null)
    private val lastPlayedItemStoryId: StateFlow<Int?> = _lastPlayedItemStoryId.asStateFlow()
    /**
     * Kept internal and mutable so handlers in this package can publish new related-works state;
     * the view reads the read-only uiState.
     */
    internal val _uiState = MutableStateFlow(RelatedWorksUiState("", false, emptyList()))
    override val uiState: StateFlow<RelatedWorksUiState> = _uiState.asStateFlow()
    /**
     * Read from UserPreference once, at construction; later changes to the stored UUID are not
     * seen here.
     */
    internal val uuid: String = userPreference.deviceUUID

    var profileDescription = ""
    val textDescription = ObservableField<String>()
    /**
     * Starts at MIN_PROFILE_LINES, which is 2.
     */
    internal val profileMinLine = ObservableField(MIN_PROFILE_LINES)
    internal val tappedPurchaseStory = MutableLiveData<Story>()

    internal val _stayFreeTicketCount = MutableLiveData<Int>()
    internal val zeroYenPlusSpendStatusCode = MutableLiveData<Int>()

    internal val searchKeyword = ObservableField<String>()
    internal val isResumeFromPurchasedShortageCoin = MutableLiveData<Pair<Boolean, String>>()

    // Toggle Multiple button
    internal val _multiplePurchaseBtnUiState = MutableStateFlow(MultiplePurchaseUiState())
    internal val multiplePurchaseBtnUiState: StateFlow<MultiplePurchaseUiState> =
        _multiplePurchaseBtnUiState.asStateFlow()

    // 連続再生ボタンの制御
    private val _continuousPlayBtnUiState = MutableStateFlow(ChannelDetailContinuousBtnUiState())

    internal val continuousPlayBtnUiState: StateFlow<ChannelDetailContinuousBtnUiState> =
        _continuousPlayBtnUiState.asStateFlow()

    fun getProfileMinLine() = profileMinLine

    /**
     * A fire-and-forget load. handleApiDefault sends a success to a new
     * ChannelDetailInfoSuccessHandler, which carries all three flags, and sends a failure to
     * ChannelDetailInfoErrorHandler.
     */
    fun getChannelDetailInfo(
        channelViewId: String,
        isRefreshLoading: Boolean = false,
        isFromPurchaseResume: Boolean = false,
        isCoinConsumeReload: Boolean = false,
    ) {
        if (!isRefreshLoading) isLoadingLiveData.postValue(true)
        channelRepository.getChannelData(channelViewId) {
            handleApiDefault(it, {
                ChannelDetailInfoSuccessHandler(
                    this,
                    channelViewId,
                    isRefreshLoading,
                    isFromPurchaseResume,
                    isCoinConsumeReload
                )(it)
            }, {
                ChannelDetailInfoErrorHandler(this)(it)
            })
        }
    }

    /**
     * Makes the same request as getChannelDetailInfo, but suspends until the response arrives. It
     * yields true after the success handler has run and false after the error handler, so callers
     * can sequence later loads on it.
     */
    suspend fun getChannelDetailInfoSuspend(
        channelViewId: String,
        isRefreshLoading: Boolean = false,
        isFromPurchaseResume: Boolean = false,
        isCoinConsumeReload: Boolean = false,
    ) = suspendCoroutine<Boolean> { continuation ->
        if (!isRefreshLoading) isLoadingLiveData.postValue(true)
        channelRepository.getChannelData(channelViewId) {
            handleApiDefault(it, {
                ChannelDetailInfoSuccessHandler(
                    this@ChannelDetailForSeriesViewModel,
                    channelViewId,
                    isRefreshLoading,
                    isFromPurchaseResume,
                    isCoinConsumeReload
                )(it)
                // Resumed only after the handler returns, so the caller already sees whatever the
                // handler changed.
                continuation.resume(true)
            }, {
                ChannelDetailInfoErrorHandler(this@ChannelDetailForSeriesViewModel)(it)
                continuation.resume(false)
            })
        }
    }

    val stayFreeTicketCount: MutableLiveData<Int> get() = _stayFreeTicketCount

    fun getZeroYenPlusSpendStatusCode() = zeroYenPlusSpendStatusCode

    fun getSearchKeyword() = searchKeyword

    fun getTappedPurchaseStory() = tappedPurchaseStory

    /**
     * Calls the ticket API only when the current channelDetail has isStayFreeTicket set. When the
     * flag is off, or channelDetail is unset, it resumes with null at once. Both handlers receive
     * the continuation to resume.
     */
    suspend fun getStayFreeTicketInfo() = suspendCoroutine<StayFreeTicket?> { continuation ->
        if (channelDetail.get()?.isStayFreeTicket == true)
            userRepository.getFreeTicketCount {
                handleApiDefault(
                    it,
                    ChannelDetailForSeriesStayFreeTicketSuccessHandler(this, continuation),
                    ChannelDetailForSeriesStayFreeTicketErrorHandler(this, continuation)
                )
            }
        else
            continuation.resume(null)
    }

    /**
     * The argument order is story then channel, the reverse of postSpendStayTicket. The callback
     * passes only a non-null response, together with the continuation, to
     * PostSpendStayFreeTicketResponse.
     */
    suspend fun postSpendStayFreeTicket(
        storyViewId: String,
        channelViewId: String,
    ) = suspendCoroutine<Int?> { continuation ->
        storyRepository.postSpendStayFreeTicket(
            storyViewId,
            channelViewId,
            { it?.let(PostSpendStayFreeTicketResponse(continuation, this)) }
        )
    }

    /**
     * Takes channelViewId first and forwards both ids in that order. A non-null response goes to
     * PostSpendStayTicketResponse, which holds the continuation.
     */
    suspend fun postSpendStayTicket(
        channelViewId: String,
        storyViewId: String,
    ) = suspendCoroutine<Boolean> { continuation ->
        storyRepository.postSpendStayTicket(
            channelViewId,
            storyViewId,
            { it?.let(PostSpendStayTicketResponse(continuation)) }
        )
    }

    /**
     * The channelId is sent wrapped in a StoryIdRequest, and OrdersPaystoryResponse resumes the
     * caller with the result.
     */
    suspend fun ordersPaystory(channelId: Int) = suspendCoroutine<Boolean?> { continuation ->
        noahPaymentRepository.ordersPayStory(
            StoryIdRequest(channelId),
            OrdersPaystoryResponse(continuation)
        )
    }

    /**
     * Sends the same StoryIdRequest, but suspends until OrdersPaystoryPlanResponse supplies a
     * CoinOrderPlanReview or null.
     */
    suspend fun ordersPaystoryPlan(channelId: Int) =
        suspendCoroutine<CoinOrderPlanReview?> { continuation ->
            noahPaymentRepository.ordersPayStoryPlan(
                StoryIdRequest(channelId),
                OrdersPaystoryPlanResponse(continuation)
            )
        }

    /**
     * Suspends until CoinBalanceResponseHandler resumes with the listener's coin balance.
     */
    suspend fun getCoinBalance(): Int = suspendCoroutine {
        accountRepositoryNoah.getListenerCoinWallet(CoinBalanceResponseHandler(it))
    }

    fun getChannelDetailLiveData() = channelDetailLiveData

    fun getVisibleShowMore() = visibleShowMore

    /**
     * Swaps the ObservableField object itself, so anything still holding the earlier object keeps
     * observing that one.
     */
    fun setVisibleShowMore(visibleShowMore: ObservableField<Boolean>) {
        this.visibleShowMore = visibleShowMore
    }

    fun getStoriesLatest() = storiesLatest

    fun setStoriesLatest(storiesLatest: List<Story>?) {
        this.storiesLatest = storiesLatest
    }

    fun getStoriesPopular() = storiesPopular

    fun setStoriesPopular(storiesPopular: List<Story>?) {
        this.storiesPopular = storiesPopular
    }

    fun getStoriesPopularPremium() = storiesPopularPremium

    fun setStoriesPopularPremium(storiesPopularPremium: List<Story>?) {
        this.storiesPopularPremium = storiesPopularPremium
    }

    fun isExpandSeeMore() = isExpandSeeMore

    fun getSeeMoreArrowAnimation() = seeMoreArrowAnimation

    fun isScrollChannelTitle() = isScrollChannelTitle

    fun isFromPurchaseResume() = isFromPurchaseResume

    fun setFromPurchaseResume(isFromPurchaseResume: ObservableField<Boolean>) {
        this.isFromPurchaseResume = isFromPurchaseResume
    }

    fun isResumeFromPurchasedShortageCoin() = isResumeFromPurchasedShortageCoin

    /**
     * Mutates and returns the given channel rather than copying it, so every holder of that
     * Channel instance sees the new story.
     */
    fun wrapStoryInChannel(
        story: Story?,
        channel: Channel,
    ): Channel {
        channel.story = story
        return channel
    }

    /**
     * Makes one Channel copy per story, with all other fields taken from channel. For example,
     * stories [A, B] give two Channels that differ only in story.
     */
    private fun wrapStoriesInChannels(
        stories: List<Story>,
        channel: Channel,
    ): List<Channel> {
        return stories.map { story ->
            channel.copy(story = story)
        }.toMutableList()
    }

    /**
     * Suspends until ChannelDetailForSeriesPaidInfoResponseHandler resumes with the paid flag; a
     * null response is not passed on.
     */
    internal suspend fun getSeriesPaidInfo(channelViewId: String, seriesViewId: String) =
        suspendCoroutine<Boolean> {
            storyRepository.getSeriesPaidInfo(
                channelViewId,
                seriesViewId,
                { r -> r?.let(ChannelDetailForSeriesPaidInfoResponseHandler(it)) }
            )
        }

    /**
     * Resumes with the series view id string produced by SeriesIdResponseHandler from a non-null
     * response.
     */
    internal suspend fun getSeries(channelViewId: String) = suspendCoroutine<String> {
        storyRepository.getSeriesOfChannel(channelViewId) { r -> r?.let(SeriesIdResponseHandler(it)) }
    }

    internal suspend fun getSeriesPurchaseEligibility(seriesViewId: String, channelViewId: String) =
        suspendCoroutine<Boolean> {
            storyRepository.getSeriesPurchaseEligibility(
                seriesViewId,
                channelViewId,
                { r -> r?.let(ChannelDetailForSeriesEligibilityResponseHandler(it)) }
            )
        }

    /**
     * Starts a new coroutine on the main dispatcher to fetch the series id, then asks for the last
     * played story reference of that series. LastPlayedItemResponseHandler resumes the outer
     * continuation.
     */
    suspend fun getLastPlayedItem(channelViewId: String): Int? {
        return suspendCoroutine {
            CoroutineScope(Dispatchers.Main).launch {
                // This call must finish first, because its result is the series argument of the
                // next request.
                val series = getSeries(channelViewId)
                /** 再生履歴 Story ViewID取得 */
                channelRepository.getLastPlayedStoryReference(
                    channelViewId,
                    series,
                    LastPlayedItemResponseHandler(it)
                )
            }
        }
    }

    /**
     * Unlike the other loaders, isRefresh defaults to true here. The method launches on the main
     * dispatcher and hands this view model, the flags and the launched scope to
     * ChannelDetailForSeriesStoriesLoadJob.
     */
    internal fun getStoriesChannelDetail(
        channelViewId: String,
        isRefresh: Boolean = true,
        isFromResume: Boolean = false,
        isCoinConsumeReload: Boolean = false,
    ) {
        launch(Dispatchers.Main) {
            ChannelDetailForSeriesStoriesLoadJob(
                this@ChannelDetailForSeriesViewModel, isRefresh, channelViewId, isFromResume,
                isCoinConsumeReload
            ).execute(this)
        }
    }

    /**
     * Requests the series' stories with fixed extra arguments. On success,
     * GetStoriesOfSeriesSuccess receives the continuation; on an error, the call resumes with
     * false.
     */
    suspend fun getStoriesOfSeries(
        channelViewId: String,
        seriesViewId: String,
    ) =
        suspendCoroutine<Boolean> { continuation ->
            storyRepository.getStoriesOfChannelSeries(
                channelViewId,
                seriesViewId,
                "resume", false, 100, null
            ) {
                handleApiDefault(it, {
                    GetStoriesOfSeriesSuccess(this@ChannelDetailForSeriesViewModel, continuation)(it)
                }, {
                    continuation.resume(false)
                })
            }
        }

    fun getLiveByChannel() = liveByChannel

    fun getLoadingDataCompletedLiveData() = loadingDataCompletedLiveData

    fun isLoadingLiveData() = isLoadingLiveData

    fun getStoryCount() = storyCount

    /**
     * Replaces the MutableLiveData object, not its value, so observers attached to the earlier
     * object are not moved over.
     */
    fun setStoryCount(storyCount: MutableLiveData<Int>) {
        this.storyCount = storyCount
    }

    /**
     * A story that is not a stay story is always clickable. A stay story is clickable when
     * isPlayable is not false; when isPlayable is false, it is clickable only if stayTicketValid
     * is null or empty and now is not before the parsed time.
     */
    fun isClickableStory(channel: Channel, story: Story): Boolean {
        return if (story.isStay) {
            // ifEmpty turns an empty value into null before Joda parses it.
            val ticketValidTime = DateTime(channel.stayTicketValid?.ifEmpty { null })
            val nowTime = DateTime.now(DateTimeZone.getDefault())
            // Example: isStay true, isPlayable false and stayTicketValid holding a time give
            // false, because the null-or-empty check fails whatever the time is.
            story.isPlayable != false || (!nowTime.isBefore(ticketValidTime)
                    && channel.stayTicketValid.isNullOrEmpty())
        } else true
    }


    fun readyToDrawRelatedWorks() {
        // copy keeps the other related-works fields and only switches readyToDraw on.
        _uiState.value = uiState.value.copy(readyToDraw = true)
    }

    fun getRelatedWorks(channelId: String) {
        homeRepository.getRelatedChannelsOfWorks(channelId) {
            // Unlike the other calls, this one also passes a completion handler to
            // handleApiDefault, alongside the success and error handlers.
            handleApiDefault(
                it,
                RelatedWorksSuccessHandler(this),
                RelatedWorksErrorHandler,
                RelatedWorksCompletedHandler(this)
            )
        }
    }

    fun getLastPlayedItemStoryId() = lastPlayedItemStoryId
    fun getMultiplePurchaseBtnUiState() = multiplePurchaseBtnUiState
    fun getContinuousPlayBtnUiState() = continuousPlayBtnUiState

    fun getUuid() = uuid

    fun isCoinConsumeReloaded() = isCoinConsumeReloaded

    /**
     * Uses postValue, so it may be called off the main thread; the reset lands asynchronously.
     */
    fun resetIsCoinConsumeReloaded() = isCoinConsumeReloaded.postValue(false)

    // 再生リストをセット
    suspend fun setContinuousPlayList(newStory: Channel? = null) =
        suspendCoroutine<() -> Unit> { continuation ->
            val channel = channelDetailLiveData.value
            val storiesOfSeries = storySeries
            // Needs both storySeries and channelDetailLiveData. If either is null, the method
            // resumes with an empty lambda and changes neither ContinuousPlayData nor the
            // preference.
            if (storiesOfSeries == null || channel == null) {
                continuation.resume {}
                return@suspendCoroutine
            }
            // Each index starts at -1, meaning not found.
            val continuousPlayList = mutableListOf<Story>()
            var lastPlayIndex = -1
            var listenedIndex = -1
            var lastAddedIndex = -1
            var nextPlayedIndex = -1

            // 先頭から途切れずに再生可能なStoryだけを再生リストに登録
            storiesOfSeries.forEachIndexed { index, story ->
                if (story.isAblePlay() && lastAddedIndex + 1 == index) {
                    // A story joins the queue only while every earlier story joined too. Once one
                    // is skipped, lastAddedIndex + 1 can no longer equal index, so later playable
                    // stories stay out.
                    continuousPlayList.add(story)
                    lastAddedIndex++
                } else {
                    // listenedIndex keeps the first story left out of the queue.
                    if (listenedIndex == -1) listenedIndex = index
                }
                // This check runs before nextPlayedIndex is set on the same pass, so lastPlayIndex
                // becomes the index right after newStory. Trace: with A and B playable, C not, D
                // playable and newStory B, the queue is [A, B], nextPlayedIndex is 1, and
                // lastPlayIndex and listenedIndex are both 2.
                if (nextPlayedIndex != -1 && lastPlayIndex == -1) lastPlayIndex = index
                if (newStory?.story?.viewId == story.viewId) nextPlayedIndex = index
            }

            // contains compares by equals. With newStory D from the trace, D is not in [A, B], so
            // the queue is D alone. No story follows D, so lastPlayIndex stays -1 and no
            // next-episode id is saved.
            if (newStory != null && !continuousPlayList.contains(newStory.story)) {
                // 対象Storyが再生リストに含まれない場合は、そのChannelだけを再生リストにする
                val nextEpId = storiesOfSeries.getOrNull(lastPlayIndex)
                if (nextEpId != null) {
                    userPreference.saveNextEpisodeStoryViewId(nextEpId.viewId)
                }
                ContinuousPlayData.setChannels(
                    VoiceAudioService.PlayStartSource.CHANNEL_SERIES_DETAIL,
                    mutableListOf(newStory)
                )
            } else {
                // With newStory B or no newStory, the queue becomes the Channel copies for A and
                // B.
                val list = wrapStoriesInChannels(continuousPlayList, channel)
                ContinuousPlayData.setChannels(
                    VoiceAudioService.PlayStartSource.CHANNEL_SERIES_DETAIL,
                    list
                )
                // In the trace, C's viewId is saved as the next episode. When every story was
                // queued, null is saved instead.
                if (listenedIndex != -1) {
                    val nextEpId = storiesOfSeries.getOrNull(listenedIndex)?.viewId
                    userPreference.saveNextEpisodeStoryViewId(nextEpId)
                } else {
                    userPreference.saveNextEpisodeStoryViewId(null)
                }
            }
            // Every path resumes with an empty lambda; callers only wait for completion.
            continuation.resume {}
        }

    fun isExpanded() = isExpanded

    fun setExpandSeeMore(isExpandSeeMore: ObservableField<Boolean>) {
        this.isExpandSeeMore = isExpandSeeMore
    }

    fun isScrollToolBarPlus15dp() = isScrollToolBarPlus15dp

    /**
     * Sets the LiveData with setValue, so this must run on the main thread.
     */
    fun updateChannelAndStory(newChannelStory: Channel) {
        channelDetail.set(newChannelStory)
        channelDetailLiveData.value = newChannelStory

        // StorySeriesの中で、更新にきたStoryをupdateする
        storySeries?.let { story ->
            val index =
                story.indexOfFirst { it.viewId == newChannelStory.story?.viewId }
            // This return exits updateChannelAndStory itself, after the channel fields were
            // already updated; a story not found in the series is simply not stored.
            if (index == -1) return
            newChannelStory.story?.let { updatedStory ->
                storySeries?.set(index, updatedStory)
            }
        }
    }

    /**
     * Changes state only when the service's current channel id equals the shown channel's id,
     * including the case where both are null. Playing sets alreadyHeard to true, while pausing
     * keeps alreadyHeard as it was.
     */
    fun updateContinuousPlayBtnUiState(voiceAudioService: VoiceAudioService) {
        val isPlaying = voiceAudioService.isPlaying.value == true
        val playingChannelId = voiceAudioService.currentChannel?.id
        val channelId = channelDetail.get()?.id
        if (playingChannelId != channelId) return
        if (isPlaying) {
            _continuousPlayBtnUiState.value = continuousPlayBtnUiState.value.copy(
                isPlaying = true,
                targetStory = voiceAudioService.currentStory,
                alreadyHeard = true
            )
        } else {
            _continuousPlayBtnUiState.value = continuousPlayBtnUiState.value.copy(
                targetStory = voiceAudioService.currentStory,
                isPlaying = false
            )
        }
    }

    fun updateIsHeardUiState(isHeard: Boolean) {
        _continuousPlayBtnUiState.value = continuousPlayBtnUiState.value.copy(
            alreadyHeard = isHeard
        )
    }

    fun updateTargetStoryUiState(targetStory: Story) {
        // firstTargetIsFree is true only when isPlayable is exactly true and the story is not
        // purchased; a null isPlayable counts as not free.
        _continuousPlayBtnUiState.value = continuousPlayBtnUiState.value.copy(
            firstTargetIsFree = targetStory.isPlayable == true && !targetStory.isPurchased,
            targetStory = targetStory
        )
    }

    /**
     * Stores the channel returned by setFollow back into channelDetail, and does nothing when no
     * channel is loaded.
     */
    fun updateFollowState(isFollow: Boolean) {
        val channel = channelDetail.get()
        if (channel != null) {
            channelDetail.set(channel.setFollow(isFollow))
        }
    }

    fun addPlayCount() {
        userPreference.addPlayCount()
    }

    companion object {
        const val PREFIX_END_LINE = "…"
        /**
         * The initial value of profileMinLine.
         */
        const val MIN_PROFILE_LINES = 2
    }
}
