/*
 * Backs a story detail screen by loading the channel, story and description, then exposing them
 * with comments, likes, tickets, coin payments and a continuous-play list through LiveData and
 * ObservableField. Most suspend methods wrap a callback-style repository call in suspendCoroutine
 * and hand the continuation to a handler object, so the caller resumes only when that handler
 * resumes it. storyChannel holds the loaded channel with its story attached, and the update
 * methods change that story in place before setting a fresh copy so bound views refresh.
 * setContinuousPlayList reads storyChannel and storySeries, so both must be loaded before it is
 * called or it sets nothing.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import androidx.core.os.bundleOf
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.player.billing.repository.NoahPaymentRepository
import jp.jaldavel.app.player.data.api.request.StoryIdRequest
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.model.Account
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.CoinOrderPlanReview
import jp.jaldavel.app.player.model.Comment
import jp.jaldavel.app.player.model.StayFreeTicket
import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.model.User
import jp.jaldavel.app.player.repository.account.AccountRepository
import jp.jaldavel.app.player.repository.account.AccountRepositoryNoah
import jp.jaldavel.app.player.repository.channel.ChannelRepository
import jp.jaldavel.app.player.repository.shorturl.ShortUrlRepository
import jp.jaldavel.app.player.repository.story.StoryRepository
import jp.jaldavel.app.player.repository.user.UserRepository
import jp.jaldavel.app.player.service.ContinuousPlayData
import jp.jaldavel.app.player.service.VoiceAudioService
import jp.jaldavel.app.player.utils.AdjustUtil
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.MessageType
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlin.Pair
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

/**
 * The repositories are only reached through callbacks; userPreference is public because it also
 * holds the cached user, account, drafts and next-episode id.
 */
class StoryDetailViewModel(
    private val storyRepository: StoryRepository,
    private val channelRepository: ChannelRepository,
    private val userRepository: UserRepository,
    private val accountRepository: AccountRepository,
    private val accountRepositoryNoah: AccountRepositoryNoah,
    private val shortUrlRepository: ShortUrlRepository,
    private val noahPaymentRepository: NoahPaymentRepository,
    val userPreference: UserPreference
) : BaseViewModel() {

    val commentsOfStoryLiveData = MutableLiveData<Pair<List<Comment>, Boolean>>()
    val isLoading = MutableLiveData<Boolean>()
    val messageSendRequestComment = MutableLiveData<MessageType>()

    val storyDetail = MutableLiveData<Story>()
    val storyChannel = ObservableField<Channel>()
    /** The channel on screen has closed, so commenting and sharing stop. */
    val isFinish: Boolean
        get() = storyChannel.get()?.isClose == true
    val replyComment = ObservableField<Comment>()
    val myUser = ObservableField<User>()
    val myAccount = ObservableField<Account>()
    val isLoadingViewComment = ObservableField(false)
    val isNeedShowFollowArea = ObservableField(false)
    val isShowingKeyboard = ObservableField(false)
    val editingComment = MutableLiveData("")
    val recommendStoryChannels = MutableLiveData<List<Channel>>()
    val commentLikeError = MutableLiveData<Comment>()
    val commentUnLikeError = MutableLiveData<Comment>()
    val searchKeyword = ObservableField<String>()
    var storyCount = MutableLiveData<Int>()
    /**
     * stayFreeTicketCount returns this same MutableLiveData, so any holder of the public property
     * can post to it as well.
     */
    internal val _stayFreeTicketCount = MutableLiveData<Int>()
    val stayFreeTicketCount: MutableLiveData<Int> get() = _stayFreeTicketCount
    val zeroYenPlusSpendStatusCode = MutableLiveData<Int>()
    val isResumeFromPurchasedShortageCoin =
        MutableLiveData<Pair<Boolean, CoinOrderPlanReview?>>()
    val isCoinConsumeReloaded = MutableLiveData<Boolean>()
    val isTrialStoryBeforePurchased = MutableLiveData<Boolean>()
    var storySeries: List<Story>? = null

    /**
     * The user and account are read from preferences once, so checkIsMyComment compares against
     * the account cached here until myAccount is set again.
     */
    init {
        myUser.set(userPreference.getUserData())
        myAccount.set(userPreference.getAccountData())
    }

    /**
     * ショートURLを取得する.
     */
    suspend fun getShortUrl(url: String) = suspendCoroutine { continuation ->
        shortUrlRepository.getShortUrl(url, StoryDetailViewModelGetShortUrlResponseHandler(continuation, url))
    }

    /**
     * The caller resumes after the playlist has been handed to ContinuousPlayData and the
     * next-episode id has been saved, or at once, with nothing set, when the channel or the series
     * is not loaded.
     */
    suspend fun setContinuousPlayList(source: VoiceAudioService.PlayStartSource) = suspendCoroutine<() -> Unit> {
        // Without a loaded channel the whole block is skipped, but the continuation is still
        // resumed below.
        storyChannel.get()?.let { channel ->
            val listOfAblePlayStories = mutableListOf<Story>()
            // Stays -1 while every story seen so far could be played, which ends in clearing the
            // saved next episode.
            var nextStoryIndex = -1
            // Example: for stories A, B, C, D where only C cannot be played, A and B are
            // collected, C fails and sets nextStoryIndex to 2, and D also fails because storyIndex
            // + 1 is 2, not 3; the playlist is A, B and the next episode is C.
            storySeries?.let { series ->
                var storyIndex = -1
                // 先頭から途切れずに再生可能なストーリーだけを集め、最初に再生できないものを次のエピソードとする
                series.forEachIndexed { index, story ->
                    if (story.isAblePlay() && (storyIndex + 1 == index)) {
                        listOfAblePlayStories.add(story)
                        storyIndex += 1
                    } else if (nextStoryIndex == -1) {
                        nextStoryIndex = index
                    }
                }
                // Each story gets its own copy of the channel, so the on-screen channel in
                // storyChannel keeps its own story.
                val wrappedStories = wrapStoriesInChannels(listOfAblePlayStories, channel)
                ContinuousPlayData.setChannels(source, wrappedStories)
                if (nextStoryIndex != -1) {
                    val nextStory = series[nextStoryIndex]
                    userPreference.saveNextEpisodeStoryViewId(nextStory.viewId)
                } else {
                    userPreference.saveNextEpisodeStoryViewId(null)
                }
            }
        }
        // Resumes with an empty lambda in every case, so the result carries no data and only
        // signals completion.
        it.resume {}
    }

    /**
     * mediaをストーリーと再生するチャンネルに紐づける
     */
    fun wrapStoryInChannel(story: Story?, channel: Channel): Channel {
        // Unlike wrapStoriesInChannels, this changes the given channel and returns the same
        // instance.
        channel.story = story
        return channel
    }

    /**
     * mediaをストーリーと再生するチャンネルに紐づける
     */
    private fun wrapStoriesInChannels(stories: List<Story>, channel: Channel): List<Channel> {
        return stories.map { media ->
            channel.copy(
                story = media
            )
        }.toMutableList()
    }

    /**
     * Resumes with whatever StoryDetailViewModelGetSeriesResponseHandler passes to the
     * continuation.
     */
    suspend fun getSeries(channelViewId: String) = suspendCoroutine { continuation ->
        storyRepository.getSeriesOfChannel(
            channelViewId,
            StoryDetailViewModelGetSeriesResponseHandler(continuation)
        )
    }

    /**
     * The filter, flag, count and cursor arguments are fixed here; the success handler also gets
     * this view model, so it can write results back into its state.
     */
    suspend fun getStoriesOfSeries(storyId: String, seriesId: String) = suspendCoroutine<Boolean> {
        storyRepository.getStoriesOfChannelSeries(
            storyId,
            seriesId,
            "all",
            false,
            100,
            null
        ) { response ->
            handleApiDefault(
                response,
                StoryDetailViewModelGetStoriesOfSeriesSuccessHandler(this, it),
                StoryDetailViewModelGetStoriesOfSeriesErrorHandler(it)
            )
        }
    }

    /**
     * Used by getDataForStoryDetail, where a result that is not a String is treated as no
     * description.
     */
    suspend fun getStoryDescription(storyId: String) = suspendCoroutine { continuation ->
        storyRepository.getStoryDescription(storyId, StoryDetailViewModelGetStoryDescriptionResponseHandler(continuation))
    }

    /**
     * Same repository call as getChannelDetailInfo; only the callback, and so the resumed value,
     * differs.
     */
    suspend fun getChannelDetail(channelId: String) = suspendCoroutine { continuation ->
        channelRepository.getChannelData(channelId, GetChannelDetailResponseCallback(continuation))
    }

    /**
     * ストーリーを購入する.
     */
    suspend fun ordersPaystory(id: Int) = suspendCoroutine { continuation ->
        noahPaymentRepository.ordersPayStory(StoryIdRequest(id), OrdersPaystoryResponseHandler(continuation))
    }

    /**
     *  コイン消費プランの取得.
     */
    suspend fun ordersPaystoryPlan(id: Int) = suspendCoroutine { continuation ->
        noahPaymentRepository.ordersPayStoryPlan(StoryIdRequest(id), OrdersPaystoryPlanHandler(continuation))
    }

    /**
     * The caller suspends until StoryDetailLoad resumes the continuation; the loading itself runs
     * on Dispatchers.IO.
     */
    suspend fun getSuspendDataForStoryDetail(
        channelId: String,
        storyId: String,
        loadingFlg: Boolean = true
    ) =
        suspendCoroutine<Boolean> { continuation ->
            launch(Dispatchers.IO) {
                // StoryDetailLoad gets the view model, the continuation and the launched scope, so
                // it can start requests in that scope and resume the caller when done.
                StoryDetailLoad(loadingFlg, this@StoryDetailViewModel, continuation, channelId, storyId).invoke(this)
            }
        }

    /**
     * コイン残高の取得.
     */
    suspend fun getCoinBalance() = suspendCoroutine { continuation ->
        accountRepositoryNoah.getListenerCoinWallet(GetCoinBalanceResponseCallback(continuation))
    }

    /**
     * Fire-and-forget counterpart of getSuspendDataForStoryDetail: results arrive only through
     * storyChannel, storyDetail and the flags.
     */
    fun getDataForStoryDetail(
        channelId: String,
        storyViewId: String,
        enableLoading: Boolean = true,
        isCoinConsumeReload: Boolean = false
    ) {
        launch(Dispatchers.IO) {
            // Restores any saved draft for this story before the network calls, so the input shows
            // it right away.
            setUnsentComment(storyViewId)

            if (enableLoading) {
                isLoading.postValue(true)
            }

            // The three requests run concurrently, and awaitAll waits until all of them have
            // finished.
            val channelJob = async { getChannelDetail(channelId) }
            val storyJob = async { getStory(storyViewId) }
            val descriptionJob = async { getStoryDescription(storyViewId) }

            awaitAll(channelJob, storyJob, descriptionJob)

            // The safe casts turn any result of an unexpected type into null.
            val channel = channelJob.getCompleted() as? Channel
            val story = storyJob.getCompleted() as? Story
            val description = descriptionJob.getCompleted() as? String
            // State changes only when both channel and story arrived; a missing description just
            // leaves the story's description null.
            if (channel != null && story != null) {
                // storyChannel updates at once while storyDetail is posted to the main thread, so
                // storyChannel observers can see the new channel first.
                storyChannel.set(channel)
                story.description = description
                // The story is attached to the channel so the update methods below can reach it
                // through storyChannel.
                channel.story = story
                storyDetail.postValue(story)
                isNeedShowFollowArea.set(!channel.isFollowing)
                if (isCoinConsumeReload) {
                    isCoinConsumeReloaded.postValue(true)
                }
            }

            // Posted even when enableLoading was false and whether or not loading worked, so any
            // earlier spinner is always hidden.
            isLoading.postValue(false)
        }
    }

    /**
     * When no draft is stored, editingComment keeps its current value.
     */
    private fun setUnsentComment(storyId: String) {
        userPreference.getUnsentComment(storyId)?.let {
            editingComment.postValue(it)
        }
    }

    suspend fun getChannelDetailInfo(channelId: String) = suspendCoroutine { continuation ->
        channelRepository.getChannelData(channelId, GetChannelDetailInfoResponseCallback(continuation))
    }

    /**
     * Same request as the private getStory, but resumed through a different handler.
     */
    suspend fun getStoryById(storyId: String) = suspendCoroutine { continuation ->
        storyRepository.getStoryById(storyId, StoryDetailViewModelGetStoryByIdResponseHandler(continuation))
    }

    /**
     * Resumes with null when no channel is loaded or the channel does not use stay-free tickets;
     * only otherwise is the ticket count requested.
     */
    suspend fun getStayFreeTicketInfo() =
        suspendCoroutine<StayFreeTicket?> { continuation ->
            storyChannel.get()?.let { channel ->
                if (!channel.isStayFreeTicket) {
                    continuation.resume(null)
                    // Leaves the block right after resuming, so the ticket request is not made and
                    // the continuation is not resumed twice.
                    return@suspendCoroutine
                }

                userRepository.getFreeTicketCount { response ->
                    handleApiDefault(
                        response,
                        StoryDetailViewModelGetStayFreeTicketInfoSuccessHandler(this, continuation),
                        StoryDetailViewModelGetStayFreeTicketInfoErrorHandler(this, continuation)
                    )
                }
            } ?: continuation.resume(null)
        }

    /**
     * ストックをつかう
     */
    suspend fun postSpendStayTicket(channelViewId: String, storyViewId: String) =
        suspendCoroutine<Boolean> { continuation ->
            storyRepository.postSpendStayTicket(
                channelViewId,
                storyViewId,
                PostSpendStayTicketHandler(continuation)
            )
        }

    /**
     * フリーストックをつかう
     */
    suspend fun postSpendStayFreeTicket(channelViewId: String, storyViewId: String) =
        suspendCoroutine<Int?> { continuation ->
            storyRepository.postSpendStayFreeTicket(
                channelViewId,
                storyViewId,
                PostSpendStayFreeTicketHandler(continuation, this)
            )
        }

    /**
     * Only the loading flag is set here; what happens after the request is left to
     * SendCommentSuccess and SendCommentError, which get this view model.
     */
    fun sendComment(storyViewId: String, contentComment: String, parentId: Int? = null) {
        isLoading.postValue(true)
        storyRepository.postNewComment(
            storyViewId,
            contentComment,
            parentId
        ) { response ->
            handleApiDefault(
                response,
                SendCommentSuccess(this),
                SendCommentError(this)
            )
        }
    }

    /**
     * The comment goes to the handler as well, so it knows which comment the result belongs to.
     */
    fun likeComment(comment: Comment) {
        accountRepository.likeComment(comment.id, LikeCommentResponseHandler(comment, this))
    }

    fun unLikeComment(comment: Comment) {
        accountRepository.unLikeComment(comment.id, UnLikeCommentHandler(comment, this))
    }

    /**
     * Shows the loading state first; the success and error handlers get this view model to act on
     * the result.
     */
    fun removeComment(commentId: Int) {
        isLoading.postValue(true)
        storyRepository.deleteComment(commentId) { response ->
            handleApiDefault(
                response,
                RemoveCommentSuccess(this),
                RemoveCommentError(this)
            )
        }
    }

    /**
     * A refresh skips the comment spinner; the request asks for DEFAULT_COMMENT_NUM + 1 comments,
     * which is 6.
     */
    fun getCommentByStoryId(storyViewId: String, isRefresh: Boolean = false) {
        if (!isRefresh) isLoadingViewComment.set(true)
        storyRepository.getCommentByStory(
            storyViewId,
            DEFAULT_COMMENT_NUM + 1,
            "",
            true
        ) { response ->
            handleApiDefault(
                response,
                GetCommentByStoryIdSuccessCallback(this),
                GetCommentByStoryIdErrorCallback(this)
            )
        }
    }

    /**
     * Typed as Story? so getDataForStoryDetail and saveNextEpisodeStory can treat a failed lookup
     * as null.
     */
    private suspend fun getStory(storyId: String) = suspendCoroutine<Story?> { continuation ->
        storyRepository.getStoryById(storyId, StoryDetailViewModelGetStoryResponseHandler(continuation))
    }

    /**
     * The error side uses a shared handler object that gets no reference to this view model.
     */
    fun getRecommendStoryChannels(storyId: String) {
        storyRepository.getRecommendChannels(storyId) { response ->
            handleApiDefault(
                response,
                GetRecommendStoryChannelsCallback(this),
                StoryDetailViewModelGetRecommendStoryChannelsErrorHandler
            )
        }
    }

    /**
     * ObservableField only notifies when set to a different instance, so after changing the story
     * in place a copy is set; with no channel, the field is set to null.
     */
    fun updateStateClip(state: Boolean) {
        val channel = storyChannel.get()
        channel?.story?.isClipped = state
        storyChannel.set(channel?.copy())
    }

    fun updateFollowState(state: Boolean) {
        val channel = storyChannel.get()
        channel?.let {
            storyChannel.set(it.setFollow(state))
        }
    }

    /**
     * Example: with commentCount 3, true stores 4 and false stores 2; the channel is then replaced
     * by a copy so bound views refresh.
     */
    fun updateCommentCount(isIncrementReplyCount: Boolean) {
        val channel = storyChannel.get()
        channel?.story?.commentCount = if (isIncrementReplyCount) {
            (channel.story?.commentCount?.plus(1L))!!
        } else channel.story!!.commentCount.dec()
        storyChannel.set(channel?.copy())
    }

    fun updateCommentCount(
        old: Comment,
        new: Comment
    ) {
        val channel = storyChannel.get()
        // Adds only the change in reply count: if old had 2 replies and new has 5, the story count
        // rises by 3.
        channel?.story?.commentCount += new.replyCount - old.replyCount
        storyChannel.set(channel?.copy())
    }

    fun updateLikeStory(state: Boolean) {
        val channel = storyChannel.get()
        val story = channel?.story
        story?.let {
            // The count changes only when the like state actually flips: with isLike false and
            // likeCount 10, passing true gives 11 and a second true leaves 11.
            if (story.isLike != state) {
                story.isLike = state
                if (state) story.likeCount += 1 else story.likeCount -= 1
            }
        }
        storyChannel.set(channel?.copy())
    }

    /**
     * False when no account is cached, unless viewUserId is itself null.
     */
    fun checkIsMyComment(viewUserId: String): Boolean = viewUserId == myAccount.get()?.viewId

    fun blockUser(userViewId: String, blockType: Int) {
        isLoading.postValue(true)
        userRepository.blockUser(userViewId, blockType) { response ->
            handleApiDefault(
                response,
                BlockUserSuccessCallback(this),
                BlockUserErrorCallback(this)
            )
        }
    }

    /**
     * Reads the clip state from the channel's story at call time, so it should be called after the
     * state was updated; Firebase gets it as 1 or 0.
     */
    fun sendTapClippedBtnLog(channel: Channel) {

        val story = channel.story
        val personality = channel.personality
        val fbParams = bundleOf(
            FirebaseUtil.ParamKey.UUID.value to userPreference.getDeviceUUID(),
            FirebaseUtil.ParamKey.TRUE_FALSE.value to if (story?.isClipped == true) 1 else 0,
            FirebaseUtil.ParamKey.SCREEN_NAME.value to FirebaseUtil.ScreenName.STORY_DETAIL.value,
            FirebaseUtil.ParamKey.PERSONALITY_ID.value to personality?.id,
            FirebaseUtil.ParamKey.PERSONALITY_NAME.value to personality?.name,
            FirebaseUtil.ParamKey.STORY_ID.value to story?.id,
            FirebaseUtil.ParamKey.STORY_NAME.value to story?.name
        )

        FirebaseUtil.sendEventLog(FirebaseUtil.EventName.TAP_CLIP.value, fbParams)

        AdjustUtil.sendClipLog(
            userPreference,
            channel,
            AdjustUtil.ScreenName.STORY_DETAIL.value,
            story?.isClipped == true
        )
    }

    /**
     * Only forwards to userPreference, which keeps the count.
     */
    fun addPlayCount() {
        userPreference.addPlayCount()
    }

    fun resetIsCoinConsumeReloaded() {
        isCoinConsumeReloaded.postValue(false)
    }

    fun setIsTrialStoryBeforePurchased() {
        isTrialStoryBeforePurchased.postValue(true)
    }

    fun resetIsTrialStoryBeforePurchased() {
        isTrialStoryBeforePurchased.postValue(false)
    }

    /**
     * Drafts are stored by the loaded story's viewId; a null draft is stored as an empty string,
     * and nothing is saved before a story is loaded.
     */
    fun saveUnsentComment() {
        val storyDetail = storyDetail.value
        if (storyDetail != null) {
            val unsentComment = editingComment.value ?: ""
            userPreference.saveUnsentComment(storyDetail.viewId, unsentComment)
        }
    }

    fun clearUnsentComment() {
        val storyDetail = storyDetail.value
        if (storyDetail != null) {
            userPreference.clearUnsentComment(storyDetail.viewId)
        }
    }

    /**
     * The id is checked by fetching the story; if the fetch fails or the id is null, null is saved
     * and the stored next episode is cleared.
     */
    suspend fun saveNextEpisodeStory(nextEpisodeStoryViewId: String?) {
        val nextStory = nextEpisodeStoryViewId?.let { getStory(it) }
        userPreference.saveNextEpisodeStoryViewId(nextStory?.viewId)
    }

    companion object {
        /**
         * The comment request in getCommentByStoryId asks for one more than this.
         */
        private const val DEFAULT_COMMENT_NUM = 5
    }
}
