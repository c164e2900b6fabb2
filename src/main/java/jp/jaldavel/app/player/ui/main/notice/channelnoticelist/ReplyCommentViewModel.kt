/*
 * ViewModel for a reply-comment screen that pages through a story's comment thread, posts and
 * deletes comments, likes and unlikes them, and blocks users. Each action calls a repository with
 * a callback that goes through handleApiDefault, and results reach the UI through LiveData fields
 * posted from those callbacks. blockUser, sendComment, removeComment and getReplyComment set
 * isLoading to true before their request and back to false in both the success and error branches.
 * The account and user are read from UserPreference once, at construction, so checkIsMyComment
 * compares against that snapshot.
 */
package jp.jaldavel.app.player.ui.main.notice.channelnoticelist

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.player.data.api.response.ResponseValueCustomAppCommentThread
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.model.Account
import jp.jaldavel.app.player.model.Comment
import jp.jaldavel.app.player.model.User
import jp.jaldavel.app.player.repository.account.AccountRepository
import jp.jaldavel.app.player.repository.shorturl.ShortUrlRepository
import jp.jaldavel.app.player.repository.story.StoryRepository
import jp.jaldavel.app.player.repository.user.UserRepository
import jp.jaldavel.app.player.utils.MessageType
import jp.jaldavel.app.player.utils.handleApiDefault
import jp.jaldavel.app.player.utils.mutation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ReplyCommentViewModel(
    private val shortUrlRepository: ShortUrlRepository,
    val userRepository: UserRepository,
    val accountRepository: AccountRepository,
    val storyRepository: StoryRepository,
    val userPreference: UserPreference
) : BaseViewModel() {
    companion object {
        /**
         * Page size sent with every thread request, on the first load as well as on load-more.
         */
        private const val LOAD_MORE_COMMENT_NUM = 50
    }

    val commentsOfReply: MutableLiveData<ResponseValueCustomAppCommentThread> = MutableLiveData()
    val messageSendRequestComment: MutableLiveData<MessageType> = MutableLiveData()
    /**
     * Receives the comment whose like failed, after its like state has been set back to false.
     */
    val commentLikeError: MutableLiveData<Comment> = MutableLiveData()
    val commentUnLikeError: MutableLiveData<Comment> = MutableLiveData()
    /**
     * Posted only on a successful delete, and before the success message.
     */
    val commentRemovedId: MutableLiveData<Int> = MutableLiveData()
    val isLoading = ObservableField(false)

    var myAccount = ObservableField<Account>()
    val myUser = ObservableField<User>()

    init {
        myAccount.set(userPreference.getAccountData())
        myUser.set(userPreference.getUserData())
    }

    /**
     * Nothing happens on success. On error, the comment's like state is set to false and the same
     * comment object is posted, so the view can redraw it.
     */
    fun likeComment(comment: Comment) {
        accountRepository.likeComment(comment.id) {
            it.handleApiDefault(
                onSuccess = {},
                onError = {
                    comment.updateLike(false)
                    commentLikeError.postValue(comment)
                }
            )
        }
    }

    /**
     * Mirror of likeComment: on error, the like state is set back to true and the comment goes to
     * commentUnLikeError.
     */
    fun unLikeComment(comment: Comment) {
        accountRepository.unLikeComment(comment.id) {
            it.handleApiDefault(
                onSuccess = {},
                onError = {
                    comment.updateLike(true)
                    commentUnLikeError.postValue(comment)
                }
            )
        }
    }

    /**
     * Returns false when no account is stored, because a null viewId never equals the non-null
     * argument.
     */
    fun checkIsMyComment(viewUserId: String): Boolean {
        return myAccount.get()?.viewId == viewUserId
    }

    fun blockUser(
        userViewId: String,
        userId: Int
    ) {
        isLoading.set(true)
        userRepository.blockUser(userViewId, userId) {
            it.handleApiDefault(
                onSuccess = {
                    isLoading.set(false)
                    messageSendRequestComment.postValue(MessageType.MESSAGE_BLOCK_SUCCESS)
                },
                onError = {
                    isLoading.set(false)
                    messageSendRequestComment.postValue(MessageType.MESSAGE_RESPONSE_ERROR)
                }
            )
        }
    }

    fun sendComment(
        storyViewId: String,
        contentComment: String,
        parentCommentId: Int? = null
    ) {
        isLoading.set(true)
        // parentCommentId is passed through unchanged. The default null leaves it out of this
        // request.
        storyRepository.postNewComment(storyViewId, contentComment, parentCommentId) {
            it.handleApiDefault(
                onSuccess = {
                    isLoading.set(false)
                    messageSendRequestComment.postValue(MessageType.MESSAGE_SEND_COMMENT_SUCCESS)
                },
                onError = {
                    isLoading.set(false)
                    messageSendRequestComment.postValue(MessageType.MESSAGE_RESPONSE_ERROR)
                }
            )
        }
    }

    fun removeComment(commentId: Int) {
        isLoading.set(true)
        // The id is captured from the parameter, so the success callback posts exactly the id that
        // was requested.
        storyRepository.deleteComment(commentId) {
            it.handleApiDefault(
                onSuccess = {
                    isLoading.set(false)
                    commentRemovedId.postValue(commentId)
                    messageSendRequestComment.postValue(MessageType.MESSAGE_RESPONSE_SUCCESS)
                },
                onError = {
                    isLoading.set(false)
                    messageSendRequestComment.postValue(MessageType.MESSAGE_RESPONSE_ERROR)
                }
            )
        }
    }

    // Falls back to the original URL when shortening fails or yields nothing
    suspend fun getShortUrl(baseUrl: String): String = suspendCoroutine { continuation ->
        shortUrlRepository.getShortUrl(baseUrl) {
            // Each branch resumes the continuation exactly once, so the suspended caller always
            // gets a string back.
            it.handleApiDefault(
                onSuccess = { response ->
                    response?.url?.let { url -> continuation.resume(url) }
                        ?: continuation.resume(baseUrl)
                },
                onError = {
                    continuation.resume(baseUrl)
                }
            )
        }
    }

    fun getReplyComment(storyId: Int, isLoadMore: Boolean = false) {
        // The first load sends an empty token. Load-more replaces it with the stored next-page
        // token.
        var nextTokenPagination = ""
        if (isLoadMore) {
            // Load-more needs a thread already loaded and a next-page token. Without either, no
            // request is sent and isLoading is left as it was.
            val replyCommentValue = commentsOfReply.value ?: return
            nextTokenPagination = replyCommentValue.pagination?.nextPageToken ?: return
        }
        isLoading.set(true)

        storyRepository.getCommentThread(
            storyId,
            LOAD_MORE_COMMENT_NUM,
            nextTokenPagination,
            response = {
                it.handleApiDefault(
                    onSuccess = { response ->
                        if (isLoadMore && response != null) {
                            // Load-more appends the new page to the thread already held rather
                            // than replacing it. For example, 50 loaded comments plus 50 returned
                            // gives 100 in the same list. The stored token is replaced, but only
                            // if the existing thread has a pagination object.
                            commentsOfReply.mutation {
                                it.value?.apply {
                                    comments.addAll(response.comments)
                                    // When the last page returns a null token, it is stored here,
                                    // and the next load-more call then returns early without
                                    // sending a request.
                                    pagination?.nextPageToken = response.pagination?.nextPageToken
                                }
                            }
                        } else if (response != null) {
                            // A fresh load replaces the whole thread. A null response keeps the
                            // previous thread while still clearing isLoading.
                            commentsOfReply.postValue(response)
                        }
                        isLoading.set(false)
                    },
                    onError = {
                        isLoading.set(false)
                    }
                )
            }
        )
    }
}
