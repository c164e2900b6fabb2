/*
 * Backs a story's comment list: it loads the first page of comments together with the channel and
 * the story, adds later pages by a pagination token, and applies deletes, user blocks and like
 * toggles. Repository calls that take callbacks are wrapped into suspend functions, so the three
 * first fetches run in parallel and are joined. The list and the loading flags live in one
 * immutable state object, and every change replaces it through copy, while errors and messages go
 * out as LiveData. refresh and loadMore read channelInfo, storyInfo and token, which only a
 * successful initialLoad sets.
 */
package jp.jaldavel.app.player.ui.channel.storydetail.commentlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import jp.jaldavel.app.player.data.api.response.ResponseValueStoryComments
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Comment
import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.repository.account.AccountRepository
import jp.jaldavel.app.player.repository.channel.ChannelRepository
import jp.jaldavel.app.player.repository.story.StoryRepository
import jp.jaldavel.app.player.repository.user.UserRepository
import jp.jaldavel.app.player.utils.MessageType
import jp.jaldavel.app.player.utils.handleApiDefault

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class CommentListViewModel(
    private val storyRepository: StoryRepository,
    private val channelRepository: ChannelRepository,
    userPreference: UserPreference,
    private val accountRepository: AccountRepository,
    private val userRepository: UserRepository
) : ViewModel() {
    companion object {
        /**
         * Used as the page limit for both the first page and each loadMore request.
         */
        private const val PAGE_SIZE = 50
    }

    /**
     * Assigned in updateComment once the channel fetch succeeds; refresh reads its viewId.
     */
    var channelInfo: Channel? = null
        private set
    /**
     * Token of the next comment page; while it is null, loadMore does nothing.
     */
    private var token: String? = null

    /**
     * isInitialLoad stays true until the UI calls doneInitialLoad.
     */
    private val _uiState =
        MutableStateFlow(
            CommentListUiState(
                commentList = emptyList(),
                isInitialLoad = true,
                isLoading = false,
                isRefreshing = false,
                isAbleToLoadMore = false
            )
        )
    val uiState: StateFlow<CommentListUiState> = _uiState.asStateFlow()

    private val _dialogEvent = MutableLiveData<MessageType?>()
    val dialogEvent: LiveData<MessageType?> = _dialogEvent

    private val _commentLikeError = MutableLiveData<Comment>()
    val commentLikeError = _commentLikeError

    /**
     * Read once when the view model is built; null when there is no account data.
     */
    val myViewUserId = userPreference.accountData?.viewId

    private val _storyInfo = MutableLiveData<Story>()
    val storyInfo: LiveData<Story> = _storyInfo

    fun initialLoad(channelId: String, storyId: String) {
        // updateComment clears this flag once all three fetches have finished, whatever their
        // outcome.
        changeLoadingState(true)
        updateComment(channelId, storyId)
    }

    private fun changeLoadingState(loading: Boolean) {
        _uiState.value = uiState.value.copy(isLoading = loading)
    }

    private fun updateComment(channelId: String, storyId: String) {
        // The three results are checked in a fixed order: channel, then story, then comments. The
        // first null posts an error and ends the coroutine, so later results are dropped. For
        // example, if the story fetch fails but comments arrive, channelInfo is updated while
        // storyInfo and the list are not.
        viewModelScope.launch {
            var responseComment: ResponseValueStoryComments? = null
            var responseChannel: Channel? = null
            var responseStory: Story? = null

            // Fetch comments, channel and story in parallel and wait for all of them
            val jobList = listOf(
                launch {
                    // An empty token requests the first page, with comments in descending order.
                    responseComment = getCommentByStory(storyId, PAGE_SIZE, "", true)
                },
                launch {
                    responseChannel = getChannel(channelId)
                },
                launch {
                    responseStory = getStory(storyId)
                }
            )
            // The child launches share this coroutine's scope, and joinAll waits for all three
            // before any result is read.
            jobList.joinAll()

            changeLoadingState(false)
            _uiState.value = uiState.value.copy(isRefreshing = false)

            responseChannel.apply {
                if (this == null) {
                    _dialogEvent.postValue(MessageType.MESSAGE_RESPONSE_ERROR)
                    return@launch
                }

                channelInfo = this
            }

            responseStory.apply {
                if (this == null) {
                    _dialogEvent.postValue(MessageType.MESSAGE_RESPONSE_ERROR)
                    return@launch
                }

                _storyInfo.postValue(this)
            }

            responseComment.apply {
                if (this == null) {
                    _dialogEvent.postValue(MessageType.MESSAGE_RESPONSE_ERROR)
                    return@launch
                }

                // isAbleToLoadMore is false when the next token is null or blank, so the UI stops
                // asking for pages.
                token = pagination?.nextPageToken
                _uiState.value = _uiState.value.copy(
                    commentList = comments,
                    isAbleToLoadMore = !pagination?.nextPageToken.isNullOrBlank(),
                )
            }
        }
    }

    private suspend fun getCommentByStory(
        storyId: String,
        limit: Int,
        token: String,
        descending: Boolean
    ): ResponseValueStoryComments? =
        suspendCoroutine { continuation ->
            storyRepository.getCommentByStory(storyId, limit, token, descending) {
                handleApiDefault(
                    it,
                    { data ->
                        continuation.resume(data)
                    },
                    { continuation.resume(null) }
                )
            }
        }

    private suspend fun getChannel(channelId: String): Channel? = suspendCoroutine { continuation ->
        channelRepository.getChannelData(channelId) {
            handleApiDefault(
                it,
                { data ->
                    continuation.resume(data)
                },
                { continuation.resume(null) }
            )
        }
    }

    private suspend fun getStory(storyId: String): Story? = suspendCoroutine { continuation ->
        storyRepository.getStoryById(storyId) {
            handleApiDefault(
                it,
                { data ->
                    continuation.resume(data)
                },
                { continuation.resume(null) }
            )
        }
    }


    /**
     * The comment is removed from the list only after the server call succeeds; onComplete clears
     * the loading flag on both paths.
     */
    fun removeComment(commentId: Int) {
        changeLoadingState(true)
        storyRepository.deleteComment(commentId) {
            handleApiDefault(
                it,
                {
                    applyRemovedComment(commentId)
                },
                {
                    _dialogEvent.postValue(MessageType.MESSAGE_RESPONSE_ERROR)
                },
                onComplete = { changeLoadingState(false) }
            )
        }
    }

    /**
     * Copies the list, then removes every comment with this id; if the id is absent, the state is
     * replaced with an equal list.
     */
    fun applyRemovedComment(commentId: Int) {
        val newCommentList = uiState.value.commentList.toMutableList()
        newCommentList.removeIf { it.id == commentId }
        _uiState.value = uiState.value.copy(commentList = newCommentList)
    }

    fun blockUser(userViewId: String, blockType: Int) {
        changeLoadingState(true)
        userRepository.blockUser(userViewId, blockType) {
            handleApiDefault(
                it,
                {
                    val newCommentList = uiState.value.commentList.toMutableList()
                    // Removes every loaded comment whose author has the blocked view id, not just
                    // the one that was acted on.
                    newCommentList.removeIf { data -> data.userViewId == userViewId }
                    _uiState.value = uiState.value.copy(commentList = newCommentList)
                    _dialogEvent.postValue(MessageType.MESSAGE_BLOCK_SUCCESS)
                },
                {
                    _dialogEvent.postValue(MessageType.MESSAGE_RESPONSE_ERROR)
                },
                onComplete = { changeLoadingState(false) }
            )
        }
    }

    fun loadMore() {
        viewModelScope.launch {
            // Both values come from the last successful load; without them, no request is made.
            val storyId = storyInfo.value?.viewId ?: return@launch
            val currentToken = token ?: return@launch
            // The token is cleared before the request, so a second call made while this one is
            // pending stops at the null check instead of asking for the same page. If the request
            // fails, the token stays null and later calls do nothing until a load sets it again.
            token = null
            val response = getCommentByStory(storyId, PAGE_SIZE, currentToken, true)
            if (response == null) {
                _dialogEvent.postValue(MessageType.MESSAGE_RESPONSE_ERROR)
                return@launch
            }
            val newList = mutableListOf<Comment>()
            // The new page is placed after the comments already shown; entries are not checked for
            // duplicates.
            newList.addAll(_uiState.value.commentList)
            newList.addAll(response.comments)
            _uiState.value = _uiState.value.copy(
                commentList = newList,
                isAbleToLoadMore = !response.pagination?.nextPageToken.isNullOrBlank(),
            )
            token = response.pagination?.nextPageToken
        }
    }

    fun refresh() {
        // The flag is set first so the UI shows the refresh indicator; updateComment clears it
        // after its fetches finish.
        _uiState.value = uiState.value.copy(isRefreshing = true)
        val channelId = channelInfo?.viewId
        val storyId = storyInfo.value?.viewId
        // Both ids exist only after an earlier load succeeded; otherwise the indicator is cleared
        // at once.
        if (channelId == null || storyId == null) {
            _uiState.value = uiState.value.copy(isRefreshing = false)
            return
        }
        updateComment(channelId, storyId)
    }

    fun updateCommentLike(comment: Comment) {
        // isLiked is read as the state the caller already shows: true sends a like, false sends an
        // unlike. Success changes nothing, and failure flips the flag back on the same object and
        // posts it, so the UI can undo its change.
        if (comment.isLiked) {
            accountRepository.likeComment(comment.id) {
                handleApiDefault(
                    it,
                    {

                    },
                    {
                        comment.updateLike(false)
                        commentLikeError.postValue(comment)
                    }
                )
            }
        } else {
            accountRepository.unLikeComment(comment.id) {
                handleApiDefault(
                    it,
                    {

                    },
                    {
                        comment.updateLike(true)
                        commentLikeError.postValue(comment)
                    }
                )
            }
        }
    }

    fun dialogDisplayed() {
        // LiveData hands its last value to each new observer, so resetting to null keeps a dialog
        // from being shown twice.
        _dialogEvent.postValue(null)
    }

    fun doneInitialLoad() {
        // After this call, isInitialLoad stays false, because no other path sets it back to true.
        _uiState.value = uiState.value.copy(isInitialLoad = false)
    }
}
