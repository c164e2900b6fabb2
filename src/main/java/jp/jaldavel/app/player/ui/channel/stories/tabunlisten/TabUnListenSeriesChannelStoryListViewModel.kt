/*
 * Loads and maintains the story list of one channel's series as a list of `Channel` rows, each a
 * copy of the channel carrying a single story. Each repository callback API is wrapped in
 * `suspendCoroutine` with a response handler, so loading reads as sequential suspend calls.
 * `loadDataUnTabSeriesChannelStoryAll` fetches the series id and channel detail concurrently, then
 * requests a story page through a handler that receives this view model. `dataListChannels` is the
 * shared state: the overwrite and reload methods patch it and repost it. `setContinuousPlayList`
 * then derives the continuous-play queue and the saved next-episode id from it, so it runs after
 * each list change.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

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
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Duration

class TabUnListenSeriesChannelStoryListViewModel constructor(
    private val channelRepository: ChannelRemoteRepository,
    private val storyRepository: StoryRepository,
    private val noahPaymentRepository: NoahPaymentRepository,
    private val accountRepositoryNoah: AccountRepositoryNoah,
    private val userRepository: UserRepository,
    private val userPreference: UserPreference
) : BaseViewModel() {

    //region MutableLiveData
    val dataListChannels = MutableLiveData<ResponseValueChannels>()
    val isLoading = MutableLiveData<Boolean>()
    var isResumeFromPurchaseSuccess = MutableLiveData(false)
    //endregion

    //region ObservableField
    val scrollDownVisible = ObservableField(false)
    val scrollUpVisible = ObservableField(false)
    val isCompleteListener = ObservableField(false)
    //endregion

    //region MutableLiveData
    val tappedPurchaseStory: MutableLiveData<Story> = MutableLiveData()

    /**
     * Internal backing field; the public getter returns this same mutable object, so writes
     * through either name reach the same observers.
     */
    internal val _stayFreeTicketCount = MutableLiveData<Int>()
    val stayFreeTicketCount: MutableLiveData<Int>
        get() = _stayFreeTicketCount

    val zeroYenPlusSpendStatusCode = MutableLiveData<Int>()
    val isResumeFromPurchasedShortageCoin: MutableLiveData<Pair<Boolean, String>> = MutableLiveData()
    val isCoinConsumeReloaded = MutableLiveData<Boolean>()
    val tappedPlaySeriesDialogAction = MutableLiveData<SeriesDialogAction>()

    //endregion

    private suspend fun getChannelDetailInfo(channelViewId: String) =
        suspendCoroutine<Channel?> { cont ->
            channelRepository.getChannelData(channelViewId, ChannelDetailResponseHandler(cont))
        }

    /**
     * Resumes with whatever the handler delivers; a null series id makes the list load stop early.
     */
    private suspend fun getSeries(channelViewId: String) =
        suspendCoroutine<String?> { cont ->
            storyRepository.getSeriesOfChannel(channelViewId, SeriesResponseHandler(cont))
        }

    /**
     * Requests one page of at most 100 stories, passing "all" and true as fixed arguments. An
     * empty `tokenPage` asks for the first page. The handler gets this view model and the channel,
     * and its Boolean result is what the caller resumes with.
     */
    private suspend fun getStoriesOfSeries(
        channelViewId: String,
        seriesId: String,
        tokenPage: String? = "",
        channel: Channel,
        isLoadMode: Boolean? = false,
        isFromPurchaseResume: Boolean = false
    ) = suspendCoroutine<Boolean> { cont ->
        storyRepository.getStoriesOfChannelSeries(
            channelViewId, seriesId, "all", true,
            100,
            tokenPage, StoriesOfSeriesResponseHandler(
                isLoadMode, this, isFromPurchaseResume,
                cont, channel
            )
        )
    }

    private suspend fun getStoryById(storyId: String) =
        suspendCoroutine<Story?> { cont ->
            storyRepository.getStoryById(storyId, GetStoryByIdResponseHandler(cont))
        }

    /**
     * Turns each story into a copy of the channel holding that story, so three stories give three
     * rows sharing the same channel fields. Pagination and story count are taken from the series
     * response, with 1 passed as the third argument.
     */
    internal fun wrapStoriesInResponseValueChannels(
        series: ResponseValueStoriesOfSeries,
        channel: Channel
    ) =
        ResponseValueChannels(
            series.stories.map { story ->
                channel.copy(
                    story = story
                )
            }.toMutableList(),
            series.pagination,
            1,
            series.storyCount
        )

    suspend fun getCoinBalance() = suspendCoroutine<Int?> { cont ->
        accountRepositoryNoah.getListenerCoinWallet(CoinBalanceResponseHandler(cont))
    }

    /**
     * Null input gives an empty string; otherwise the string is parsed by Joda's `DateTime`
     * constructor and compared with now in the default zone.
     */
    fun getRemainingTime(stayTicketValid: String?): String {
        if (stayTicketValid == null) {
            return ""
        }
        val liveTime = DateTime(stayTicketValid)
        val nowTime = DateTime.now(DateTimeZone.getDefault())

        return if (nowTime.isBefore(liveTime)) { // 計測して簡潔表示を利用する場合
            // Hours are total hours, while minutes and seconds are remainders. For 1h 5m 30s left
            // this gives "あと1時間5分", 3m 10s gives "あと3分", and 45s gives "あと45秒". An expiry at or
            // before now returns "".
            val ruleTime = Duration(nowTime, liveTime)
            val hours = ruleTime.standardHours
            val minutes = ruleTime.standardMinutes % 60
            val seconds = ruleTime.standardSeconds % 60
            when {
                (seconds >= 0) && (minutes >= 0) && (hours > 0) -> "あと" + hours + "時間" + minutes + "分"
                (seconds >= 0) && (minutes > 0) -> "あと" + minutes + "分"
                (seconds >= 0) -> "あと" + seconds + "秒"
                else -> ""
            } // ここに時間差が入ります
        } else ""
    }

    /**
     * The success and error handlers both receive this view model and the continuation, and they
     * decide what the suspend call returns.
     */
    suspend fun getStayFreeTicketInfo() = suspendCoroutine<StayFreeTicket?> { cont ->
        userRepository.getFreeTicketCount { response ->
            handleApiDefault(
                response,
                StayFreeTicketSuccessHandler(this, cont),
                StayFreeTicketErrorHandler(this, cont)
            )
        }
    }

    // ステイ中で再生不可のストーリーは、ステイ券の期限切れかつ期限情報がない場合のみタップ可能
    fun isClickableStory(channel: Channel, story: Story): Boolean {
        // Stories start clickable; only a stay story whose `isPlayable` is exactly false is
        // re-evaluated, so a null `isPlayable` stays clickable.
        var isClickable = true

        if (story.isStay) {
            // A null or empty stayTicketValid uses currentDateTime itself, so the isBefore branch
            // fails and the null check decides.
            val currentDateTime = DateTime.now(DateTimeZone.getDefault())
            val stayTicketValidDateTime = if (channel.stayTicketValid.isNullOrEmpty()) currentDateTime else DateTime(channel.stayTicketValid)

            if (story.isPlayable == false) {
                // With an expiry in the future the story is locked (false). With no expiry it is
                // clickable (true). With a past expiry it is locked again (false).
                isClickable =
                    when {
                        currentDateTime.isBefore(stayTicketValidDateTime) -> {
                            false
                        }
                        channel.stayTicketValid.isNullOrEmpty() -> {
                            true
                        }
                        else -> {
                            false
                        }
                    }
            }
        }

        return isClickable
    }

    /**
     * `async` runs in the view model's own coroutine scope, since the class is the only receiver
     * available here.
     */
    suspend fun loadDataUnTabSeriesChannelStoryAll(
        channelViewId: String,
        isLoadMode: Boolean? = false,
        isReload: Boolean = false,
        isFromPurchaseResume: Boolean = false
    ) {
        // 非同期処理でエピソードリスト作成に必要な情報を取得している間読み込み中の表示を出す
        if (!isReload && isLoadMode != true) {
            // The spinner shows only for a first load, not for a reload or for load-more paging.
            isLoading.postValue(true)
        }

        // A reload restarts from the first page; otherwise the next page token from the current
        // list is used, or "" when there is none.
        val tokenPage = if (isReload) {
            ""
        } else {
            dataListChannels.value?.pagination?.nextPageToken ?: ""
        }

        val listAsync = mutableListOf<Deferred<Any?>>()
        listAsync.add(async {
            getSeries(channelViewId)
        })
        listAsync.add(async {
            getChannelDetailInfo(channelViewId)
        })

        listAsync.awaitAll()
        // `getCompleted` is valid only after `awaitAll`. Index 0 is the series request and index 1
        // is the channel request, following the order of the adds above. A failed cast also yields
        // null.
        val seriesId = listAsync[0].getCompleted() as? String
        val channel = listAsync[1].getCompleted() as? Channel

        //通信エラーでなんらかが非nullではないとき
        if (seriesId == null) {
            isLoading.postValue(false)
            return
        } else if (channel == null) {
            isLoading.postValue(false)
            return
        }

        // The Boolean result is ignored. Filling the list is left to the response handler.
        getStoriesOfSeries(
            channelViewId,
            seriesId,
            tokenPage,
            channel,
            isLoadMode,
            isFromPurchaseResume
        )

        if (channel.isStayFreeTicket) {
            // チャンネルがステイ券対象の場合のみステイ券の枚数を取得する
            getStayFreeTicketInfo()
        }
    }

    suspend fun loadStoryAndChannelOverWrite(
        channelViewId: String,
        storyId: String,
        isCoinConsumeReload: Boolean = false
    ) {
        // A null result still replaces the matching row's story, leaving that row with no story.
        val story = getStoryById(storyId)

        //        一部のストーリーだけ置き換える処理
        dataListChannels.value?.channels?.forEachIndexed { index, channelAndInitiateFlagFar ->
            if (channelAndInitiateFlagFar.story?.id.toString() == storyId) {
                dataListChannels.value?.channels?.set(
                    index,
                    channelAndInitiateFlagFar.copy(
                        story = story
                    )
                )
            }
        }

        val channel = getChannelDetailInfo(channelViewId)

        // Fresh stay fields are copied onto every row. If the channel fetch returned null, every
        // row's stay flags become false and its dates null.
        dataListChannels.value?.channels?.forEachIndexed { index, channelAndInitiateFlagFar ->
            dataListChannels.value?.channels?.set(
                index,
                channelAndInitiateFlagFar.copy(
                    isStay = channel?.isStay ?: false,
                    stayTicketValid = channel?.stayTicketValid,
                    isStayFreeTicket = channel?.isStayFreeTicket ?: false,
                    stayFreeTicketStartDate = channel?.stayFreeTicketStartDate,
                    stayFreeTicketEndDate = channel?.stayFreeTicketEndDate
                )
            )
        }

        if (channel?.isStayFreeTicket == true) {
            // チャンネルがステイ券対象の場合のみステイ券の枚数を取得する
            getStayFreeTicketInfo()
        }

        // Reposts the same, in-place modified object so that observers are notified of the
        // changes.
        dataListChannels.postValue(dataListChannels.value)
        setContinuousPlayList()

        // The reloaded flag stays true until `resetIsCoinConsumeReloaded` posts false.
        if (isCoinConsumeReload) {
            isCoinConsumeReloaded.postValue(true)
        }
        isLoading.postValue(false)
    }

    suspend fun ordersPaystory(storyId: Int) = suspendCoroutine<Boolean?> { cont ->
        noahPaymentRepository.ordersPayStory(
            StoryIdRequest(storyId),
            OrdersPaystoryResponseHandler(cont)
        )
    }

    //    購入プラン算出
    suspend fun ordersPaystoryPlan(storyId: Int) =
        suspendCoroutine<CoinOrderPlanReview?> { cont ->
            noahPaymentRepository.ordersPayStoryPlan(
                StoryIdRequest(storyId),
                OrdersPaystoryPlanResponseHandler(
                    cont
                )
            )
        }

    /**
     * The handler also receives this view model, unlike the plain stay-ticket request below.
     */
    suspend fun postSpendStayFreeTicket(channelViewId: String, storyViewId: String) =
        suspendCoroutine<Int?> { cont ->
            storyRepository.postSpendStayFreeTicket(
                channelViewId,
                storyViewId, PostSpendStayFreeTicketResponseHandler(cont, this)
            )
        }

    suspend fun postSpendStayTicket(channelViewId: String, storyViewId: String) =
        suspendCoroutine<Boolean> { cont ->
            storyRepository.postSpendStayTicket(
                channelViewId,
                storyViewId,
                PostSpendStayTicketResponseHandler(cont)
            )
        }

    suspend fun reloadStoriesForMultiplePurchased(storiesUsage: List<StoryUsage>) {
        // Merges purchase usage into rows by story id. Rows without a story, or without a matching
        // usage entry, are kept as they are.
        val updatedChannels = dataListChannels.value?.channels?.map { channelAndInitiateFlagFar ->
            channelAndInitiateFlagFar.story?.let { story ->
                val chapters = story.chapters
                val storyUsage = storiesUsage.find { storyUsage ->
                    storyUsage.id == story.id
                }
                if (storyUsage != null) {
                    // Chapters are matched by id, and unmatched chapters keep their old values.
                    // The voice file is replaced only when the chapter already has a voice.
                    val newChapters = chapters?.map { chapter ->
                        storyUsage.chaptersUsage.find {
                            it.id == chapter.id
                        }?.let { chapterUsage ->
                            chapter.copy(
                                attachedUrl = chapterUsage.attachedUrl,
                                attachedImage = chapterUsage.attachedImage,
                                isCompleted = chapterUsage.isCompleted,
                                voice = chapter.voice?.copy(
                                    file = chapterUsage.voiceUsage.file
                                )
                            )
                        } ?: chapter
                    }
                    channelAndInitiateFlagFar.copy(
                        story = story.copy(
                            isPurchased = storyUsage.isPurchased,
                            isCompleted = storyUsage.isCompleted,
                            isPlayable = storyUsage.isPlayable,
                            playableExpired = storyUsage.playableExpired,
                            chapters = newChapters
                        )
                    )
                } else {
                    channelAndInitiateFlagFar
                }
            } ?: channelAndInitiateFlagFar
        }
        updatedChannels?.let {
            // Posts a copy of the response holding the new list, rather than mutating the old list
            // in place.
            dataListChannels.postValue(dataListChannels.value?.copy(channels = it.toMutableList()))
        }
        setContinuousPlayList()
        isLoading.postValue(false)
    }

    fun resetIsCoinConsumeReloaded() {
        isCoinConsumeReloaded.postValue(false)
    }

    /**
     * All work is synchronous: the continuation resumes immediately with an empty lambda, and
     * nothing happens when the list is null.
     */
    suspend fun setContinuousPlayList(currentStoryInfoOrNull: Channel? = null) =
        suspendCoroutine<() -> Unit> { cont ->
            dataListChannels.value?.let { channels ->
                var firstVisibleItemPosition = -1
                var firstPlayableChannelPosition = -1
                var firstSkipPayPlayableChannelPosition = -1
                var lastChannelPosition = -1
                val skipPayPlayableChannels = mutableListOf<Channel>()

                // Example rows A, B playable, C not, D playable: A and B extend the leading run, C
                // becomes `firstVisibleItemPosition` (2), and D is skipped because the run already
                // broke. That gives a queue of [A, B] and a next episode of C.
                channels.channels.forEachIndexed { index, channel ->
                    // 先頭から連続して再生可能なストーリーのみ取得
                    if (channel.isAblePlay() && firstPlayableChannelPosition + 1 == index) {
                        skipPayPlayableChannels.add(channel)
                        firstPlayableChannelPosition += 1
                    } else {
                        if (firstVisibleItemPosition == -1) {
                            firstVisibleItemPosition = index
                        }
                    }

                    // Set on the iteration after the current story's row is found, so it points to
                    // the row that follows it. If current is C at index 2, this becomes 3 (D).
                    if (firstSkipPayPlayableChannelPosition != -1 && lastChannelPosition == -1) {
                        lastChannelPosition = index
                    }

                    if (currentStoryInfoOrNull?.story?.viewId == channel.story?.viewId) {
                        firstSkipPayPlayableChannelPosition = index
                    }
                }

                // With no break in the run, for example all rows playable or none at all, the
                // saved next-episode id is cleared.
                if (firstVisibleItemPosition != -1) {
                    channels.channels.getOrNull(firstVisibleItemPosition)?.story?.let { story ->
                        userPreference.saveNextEpisodeStoryViewId(
                            story.viewId
                        )
                    }
                } else {
                    userPreference.saveNextEpisodeStoryViewId(null)
                }

                // `contains` uses `equals`. When the current story lies outside the leading
                // playable run, the queue is just that story and the next episode becomes the row
                // after it. If it is the last row, the id saved above is kept.
                if (currentStoryInfoOrNull != null && !skipPayPlayableChannels.contains(
                        currentStoryInfoOrNull
                    )
                ) {
                    channels.channels.getOrNull(lastChannelPosition)?.story?.let { story ->
                        userPreference.saveNextEpisodeStoryViewId(story.viewId)
                    }
                    ContinuousPlayData.setChannels(
                        TabUnListenSeriesChannelStoryListFragment.source,
                        mutableListOf(currentStoryInfoOrNull)
                    )
                } else {
                    ContinuousPlayData.setChannels(
                        TabUnListenSeriesChannelStoryListFragment.source,
                        skipPayPlayableChannels
                    )
                }
            }
            cont.resume {}
        }

    /**
     * Uses `setValue`, so it must run on the main thread. The row with the same story view id is
     * replaced, every other row takes the new `stayTicketValid`, and a null list stays null.
     */
    fun updateChannelAndStory(newChannelStory: Channel) {
        dataListChannels.value =
            dataListChannels.value?.copy()?.channels?.map {
                if (it.story?.viewId == newChannelStory.story?.viewId) {
                    newChannelStory
                } else {
                    it.copy(stayTicketValid = newChannelStory.stayTicketValid)
                }
            }?.let { channels ->
                dataListChannels.value?.copy(channels = channels.toMutableList())
            }
    }
}
