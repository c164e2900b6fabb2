/*
 * Backs a list of every story in one channel's series: it turns callback-based repository calls
 * into suspend functions and exposes the results to the screen through LiveData and
 * ObservableField holders. A load first fetches the series id and the channel detail at the same
 * time, then asks for one page of stories, passing this view model and the load flags on to the
 * response handler. Later calls change rows in dataListChannels in place or by copy after a
 * purchase, a ticket spend or a story refresh. Most of these calls then run setContinuousPlayList,
 * which rebuilds the continuous-play queue and saves the next-episode id in user preferences.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.player.billing.repository.NoahPaymentRepository
import jp.jaldavel.app.player.data.api.request.StoryIdRequest
import jp.jaldavel.app.player.data.api.response.ResponseValueChannels
import jp.jaldavel.app.player.data.api.response.ResponseValueStoriesOfSeries
import jp.jaldavel.app.player.data.api.response.StoryUsage
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.CoinOrderPlanReview
import jp.jaldavel.app.player.model.StayFreeTicket
import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.repository.account.AccountRepositoryNoah
import jp.jaldavel.app.player.repository.channel.ChannelRemoteRepository
import jp.jaldavel.app.player.repository.story.StoryRepository
import jp.jaldavel.app.player.repository.user.UserRepository
import jp.jaldavel.app.player.service.ContinuousPlayData
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Duration
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class TabAllSeriesChannelStoryListViewModel(
    private val channelRepository: ChannelRemoteRepository,
    private val storyRepository: StoryRepository,
    private val noahPaymentRepository: NoahPaymentRepository,
    private val accountRepositoryNoah: AccountRepositoryNoah,
    private val userRepository: UserRepository,
    private val userPreference: UserPreference
) : BaseViewModel() {

    /**
     * Holds the current page of rows, one Channel copy per story; loadStoryAndChannelOverWrite
     * edits its list in place, so it needs a MutableList.
     */
    internal val dataListChannels = MutableLiveData<ResponseValueChannels?>()
    internal val isLoading = MutableLiveData<Boolean>()
    /**
     * A var so that setResumeFromPurchaseSuccess can put in another LiveData instance; the getter
     * returns whichever instance is current.
     */
    internal var isResumeFromPurchaseSuccess = MutableLiveData(false)
    private val scrollDownVisible = ObservableField(false)
    private val scrollUpVisible = ObservableField(false)
    internal val tappedPurchaseStory = MutableLiveData<Story?>()
    internal val _stayFreeTicketCount = MutableLiveData<Int>()
    internal val zeroYenPlusSpendStatusCode = MutableLiveData<Int?>()
    internal val isResumeFromPurchasedShortageCoin = MutableLiveData<Pair<Boolean, String>>()
    internal val isCoinConsumeReloaded = MutableLiveData<Boolean>()

    private suspend fun getChannelDetailInfo(channelViewId: String): Channel? {
        return suspendCoroutine { continuation ->
            channelRepository.getChannelData(channel_view_id = channelViewId, ChannelDetailResponseHandler(continuation))
        }
    }

    /**
     * The handler is only called with a non-null response; it resumes the continuation with the
     * series id or null.
     */
    private suspend fun getSeries(
        channelViewId: String
    ) = suspendCoroutine<String?> { continuation ->
        storyRepository.getSeriesOfChannel(channelViewId) { it?.let(SeriesResponseHandler(continuation)) }
    }

    /**
     * Asks for up to 100 stories of the series, starting at pageToken; an empty token is sent when
     * there is no previous pagination to go on from.
     */
    private suspend fun getStoriesOfSeries(
        channelViewId: String,
        seriesId: String,
        pageToken: String = "",
        channel: Channel,
        isLoadMode: Boolean? = false,
        isFromPurchaseResume: Boolean = false
    ): Boolean = suspendCoroutine { continuation ->
        storyRepository.getStoriesOfChannelSeries(
            channelViewId,
            seriesId,
            "all",
            false,
            100,
            pageToken
        ) { it?.let(StoriesOfSeriesResponseHandler(isLoadMode, this, isFromPurchaseResume, continuation, channel)) }
    }

    private suspend fun getStoryById(storyId: String): Story? {
        return suspendCoroutine { continuation ->
            storyRepository.getStoryById(storyId, GetStoryByIdResponseHandler(continuation))
        }
    }

    /**
     * Gives each story its own copy of the channel, so every row carries the channel's fields plus
     * one story; for example, 3 stories give 3 rows.
     */
    internal fun wrapStoriesInResponseValueChannels(
        series: ResponseValueStoriesOfSeries,
        channel: Channel
    ): ResponseValueChannels {
        val list = series.stories.map {
            channel.copy(story = it)
        }.toMutableList()
        return ResponseValueChannels(list, series.pagination, 1, series.storyCount)
    }

    suspend fun getCoinBalance() = suspendCoroutine { continuation ->
        accountRepositoryNoah.getListenerCoinWallet {
            continuation.resume(it)
        }
    }

    fun getDataListChannels(): MutableLiveData<ResponseValueChannels?> {
        return dataListChannels
    }

    /**
     * Returns "" for a null time or a time that is now or past; otherwise it formats the time
     * left, using whole hours. For example, 1h5m30s left gives "あと1時間5分", 26h gives "あと26時間0分",
     * 4m10s gives "あと4分" and 45s gives "あと45秒".
     */
    fun getRemainingTime(time: String?): String {
        var result = ""
        if (time == null) {
            return result
        }
        // Joda parses the string as ISO 8601 and throws IllegalArgumentException on text it cannot
        // parse.
        val targetDate = DateTime(time)
        val nowDate = DateTime.now(DateTimeZone.getDefault())
        if (nowDate.isBefore(targetDate)) {
            val duration = Duration(nowDate, targetDate)

            val hours = duration.standardHours
            val minutes = duration.standardMinutes % 60
            val seconds = duration.standardSeconds % 60

            result = if (0L <= seconds && 0L <= minutes && 0L < hours) {
                "あと${hours}時間${minutes}分"
            } else if (0L <= seconds && 0L < minutes) {
                "あと${minutes}分"
            } else if (0L <= seconds) {
                "あと${seconds}秒"
            } else {
                ""
            }
        }
        return result
    }

    fun getScrollDownVisible(): ObservableField<Boolean> {
        return scrollDownVisible
    }

    fun getScrollUpVisible(): ObservableField<Boolean> {
        return scrollUpVisible
    }

    fun getStayFreeTicketCount(): MutableLiveData<Int> {
        return _stayFreeTicketCount
    }

    /**
     * Resumes with the response body on success and with null on any error, so callers never see
     * an exception from this call.
     */
    suspend fun getStayFreeTicketInfo() =
        suspendCoroutine<StayFreeTicket?> { continuation ->
            userRepository.getFreeTicketCount {
                it.handleApiDefault(
                    onSuccess = {requireSuccessBody->
                        continuation.resume(requireSuccessBody)
                    },
                    onError = { continuation.resume(null) }
                )
            }
        }

    fun getTappedPurchaseStory(): MutableLiveData<Story?> {
        return tappedPurchaseStory
    }

    fun getZeroYenPlusSpendStatusCode(): MutableLiveData<Int?> {
        return zeroYenPlusSpendStatusCode
    }

    /**
     * Only stay stories can be blocked, and only when isPlayable is exactly false; a null
     * isPlayable leaves the story clickable.
     */
    fun isClickableStory(channel: Channel, story: Story): Boolean {
        var result = true
        if (story.isStay) {
            // An empty or null stayTicketValid becomes null, and Joda reads a null instant as now;
            // targetDate is taken before nowDate, so in that case isBefore is false and the story
            // stays clickable.
            val targetDate = DateTime(channel.stayTicketValid?.ifEmpty { null })
            val nowDate = DateTime.now(DateTimeZone.getDefault())
            // A non-empty stayTicketValid blocks a non-playable story whether or not that date has
            // passed.
            if (story.isPlayable == false && (nowDate.isBefore(targetDate) || !channel.stayTicketValid.isNullOrEmpty())) {
                result = false
            }
        }
        return result
    }

    fun isCoinConsumeReloaded(): MutableLiveData<Boolean> {
        return isCoinConsumeReloaded
    }

    fun isLoading(): MutableLiveData<Boolean> {
        return isLoading
    }

    fun isResumeFromPurchaseSuccess(): MutableLiveData<Boolean> {
        return isResumeFromPurchaseSuccess
    }

    fun isResumeFromPurchasedShortageCoin(): MutableLiveData<Pair<Boolean, String>> {
        return isResumeFromPurchasedShortageCoin
    }

    suspend fun loadDataTabSeriesChannelStoryAll(
        channelViewId: String,
        isLoadMode: Boolean? = false,
        isCoinConsumeReload: Boolean = false,
        isFromPurchaseResume: Boolean = false
    ) {
        // The spinner is only shown for a plain first load; load-more and coin-consume reloads
        // keep the current list on screen.
        if (!isCoinConsumeReload && isLoadMode != true) {
            isLoading.postValue(true)
        }
        var nextPageToken = ""
        val previousPagination = dataListChannels.value?.pagination
        // A coin-consume reload always starts again from the first page with an empty token, while
        // other calls go on from the saved nextPageToken when data is present.
        if (!isCoinConsumeReload && dataListChannels.value != null) {
            nextPageToken = previousPagination?.nextPageToken ?: ""
        }

        // The series and the channel detail are fetched at the same time, and awaitAll waits for
        // both; the results come back untyped, so each one is cast.
        val result = awaitAll(
            async {
                getSeries(channelViewId)
            },
            async {
                getChannelDetailInfo(channelViewId)
            }
        )
        val seriesId = result[0] as? String
        val channel = result[1] as? Channel
        // Without a series id or a channel no stories can be fetched, so the spinner is cleared
        // and the load stops.
        if (seriesId == null) {
            isLoading.postValue(false)
            return
        }
        if (channel == null) {
            isLoading.postValue(false)
            return
        }

        getStoriesOfSeries(
            channelViewId,
            seriesId,
            nextPageToken,
            channel,
            isLoadMode,
            isFromPurchaseResume
        )

        if (channel.isStayFreeTicket) {
            getStayFreeTicketInfo()
        }
    }

    /**
     * Refreshes one story and the channel's stay-ticket fields in the rows already loaded, for
     * example after coins are spent, and then posts the list again.
     */
    suspend fun loadStoryAndChannelOverWrite(
        channelViewId: String,
        storyId: String,
        isCoinConsumeReload: Boolean = false
    ) {
        val story = getStoryById(storyId)
        // The list is changed in place. A null fetch result leaves the current story in place.
        dataListChannels.value?.channels?.forEachIndexed { index, channel ->
            if (story != null && channel.story?.id.toString() == storyId) {
                dataListChannels.value?.channels?.set(index, channel.copy(story = story))
            }
        }

        // The channel is fetched after the story has been replaced; when it comes back null, every
        // row gets false stay flags and null stay dates.
        val channel = getChannelDetailInfo(channelViewId)
        dataListChannels.value?.channels?.forEachIndexed { index, target ->
            dataListChannels.value?.channels?.set(
                index,
                target.copy(
                    isStay = channel?.isStay ?: false,
                    stayTicketValid = channel?.stayTicketValid,
                    isStayFreeTicket = channel?.isStayFreeTicket ?: false,
                    stayFreeTicketStartDate = channel?.stayFreeTicketStartDate,
                    stayFreeTicketEndDate = channel?.stayFreeTicketEndDate
                )
            )
        }

        channel?.let {
            if (it.isStayFreeTicket) {
                getStayFreeTicketInfo()
            }
        }

        // The rows were changed inside the same object, so it is posted again to make observers
        // see the changes.
        dataListChannels.postValue(dataListChannels.value)

        // Runs with a null cursor, so only the next-episode id and the leading playable run are
        // rebuilt.
        setContinuousPlayList(null)
        if (isCoinConsumeReload) {
            isCoinConsumeReloaded.postValue(true)
        }
        isLoading.postValue(false)
    }

    suspend fun ordersPaystory(
        storyId: Int,
    ) = suspendCoroutine<Boolean?> { continuation ->
        noahPaymentRepository.ordersPayStory(StoryIdRequest(storyId), OrdersPaystoryResponseHandler(continuation))
    }

    suspend fun ordersPaystoryPlan(
        storyId: Int,
    ) = suspendCoroutine<CoinOrderPlanReview?> { continuation ->
        noahPaymentRepository.ordersPayStoryPlan(StoryIdRequest(storyId), OrdersPaystoryPlanResponseHandler(continuation))
    }

    /**
     * The handler also gets this view model, unlike the other order and spend wrappers.
     */
    suspend fun postSpendStayFreeTicket(
        channelViewId: String,
        storyViewId: String
    ) = suspendCoroutine<Int?> { continuation ->
        storyRepository.postSpendStayFreeTicket(channelViewId, storyViewId, PostSpendStayFreeTicketResponseHandler(continuation, this))
    }

    suspend fun postSpendStayTicket(
        channelViewId: String,
        storyViewId: String
    )  = suspendCoroutine<Boolean?> { continuation ->
        storyRepository.postSpendStayTicket(channelViewId, storyViewId, PostSpendStayTicketResponseHandler(continuation))
    }

    /**
     * Applies purchase results to the loaded rows: a row whose story id matches a usage takes its
     * purchase, completion and playability fields. Only chapters with a matching id are replaced;
     * others stay as they were. With duplicate ids, the first match wins.
     */
    suspend fun reloadStoriesForMultiplePurchased(usages: List<StoryUsage>) {
        val channels = dataListChannels.value?.channels?.map { channel ->
            var updatedChannel = channel

            channel.story?.let { story ->
                usages.firstOrNull { it.id == story.id }?.let { usage ->
                    val updatedChapters = story.chapters?.map { chapter ->
                        chapter.let {
                            usage.chaptersUsage.firstOrNull { it.id == chapter.id }?.let {
                                chapter.copy(
                                    attachedUrl = it.attachedUrl,
                                    attachedImage = it.attachedImage,
                                    isCompleted = it.isCompleted,
                                    voice = chapter.voice?.copy(
                                        file = it.voiceUsage.file
                                    )
                                )
                            } ?: chapter
                        }
                    }
                    updatedChannel = channel.copy(
                        story = story.copy(
                            isPurchased = usage.isPurchased,
                            isCompleted = usage.isCompleted,
                            chapters = updatedChapters,
                            isPlayable = usage.isPlayable,
                            playableExpired = usage.playableExpired
                        )
                    )
                }
            }
            updatedChannel
        }

        // When nothing is loaded, nothing is posted, but the play list and the spinner are still
        // updated below.
        channels?.let {
            dataListChannels.postValue(
                dataListChannels.value?.copy(channels = channels.toMutableList())
            )
        }

        setContinuousPlayList(null)
        isLoading.postValue(false)
    }

    fun resetIsCoinConsumeReloaded() {
        isCoinConsumeReloaded.postValue(false)
    }

    /**
     * Always returns an empty lambda; the work is in the side effects on user preferences and
     * ContinuousPlayData.
     */
    suspend fun setContinuousPlayList(channel: Channel? = null): () -> Unit {
        val dataListChannels = dataListChannels.value ?: return {}

        val channels = mutableListOf<Channel>()
        var firstAvailableIndex = -1
        var lastAvailableIndex = -1
        var currentStoryIndex = -1
        var firstLockedStoryIndex = -1
        val cursorStoryViewId = channel?.story?.viewId
        // channels gathers the unbroken run of playable rows from index 0. firstAvailableIndex
        // ends up as the first row outside that run. firstLockedStoryIndex is the row just after
        // the first row that matches the cursor. For example, with playability [T,T,F,T] and the
        // cursor on row 3, channels is rows 0–1, firstAvailableIndex is 2 and
        // firstLockedStoryIndex stays -1.
        dataListChannels.channels.forEachIndexed { index, current ->
            if (current.isAblePlay() && lastAvailableIndex + 1 == index) {
                channels.add(current)
                lastAvailableIndex += 1
            } else if (firstAvailableIndex == -1) {
                firstAvailableIndex = index
            }

            if (currentStoryIndex != -1 && firstLockedStoryIndex == -1) {
                firstLockedStoryIndex = index
            }

            // With a null channel the cursor is null, so it matches rows whose story or viewId is
            // null.
            if (cursorStoryViewId == current.story?.viewId) {
                currentStoryIndex = index
            }
        }
        // When every row is in the playable run, the saved next-episode id is cleared; otherwise
        // it is the story of the first row outside the run.
        if (firstAvailableIndex == -1) {
            userPreference.saveNextEpisodeStoryViewId(null)
        } else {
            val firstStory = dataListChannels.channels.getOrNull(firstAvailableIndex)?.story
            firstStory?.let {
                userPreference.saveNextEpisodeStoryViewId(it.viewId)
            }
        }
        // A cursor row outside the playable run is queued on its own, and the row after it, if
        // any, becomes the next episode; contains compares with equals.
        if (channel != null && !channels.contains(channel)) {
            val nextPaywallStory = dataListChannels.channels.getOrNull(firstLockedStoryIndex)?.story
            nextPaywallStory?.let {
                userPreference.saveNextEpisodeStoryViewId(it.viewId)
            }
            ContinuousPlayData.setChannels(TabAllSeriesChannelStoryListFragment.source, listOf(channel))
        } else {
            ContinuousPlayData.setChannels(TabAllSeriesChannelStoryListFragment.source, channels)
        }
        return {}
    }

    /**
     * Replaces the holder itself; observers of the old instance keep watching that one.
     */
    fun setResumeFromPurchaseSuccess(isResumeFromPurchaseSuccess: MutableLiveData<Boolean>) {
        this.isResumeFromPurchaseSuccess = isResumeFromPurchaseSuccess
    }

    /**
     * The row whose story viewId matches is replaced; every other row copies stayTicketValid from
     * newChannelStory. This sets value directly, so LiveData requires it to run on the main
     * thread; with nothing loaded, the value stays null.
     */
    fun updateChannelAndStory(newChannelStory: Channel) {
        dataListChannels.value =
            dataListChannels.value?.copy()?.channels?.map {
                if (it.story?.viewId == newChannelStory.story?.viewId) {
                    newChannelStory
                } else {
                    return@map it.copy(
                        stayTicketValid = newChannelStory.stayTicketValid
                    )
                }
            }?.let { channels ->
                dataListChannels.value?.copy(channels = channels.toMutableList())
            }
    }
}
