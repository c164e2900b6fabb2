/*
 * Backs the player bottom sheet by holding the playing channel in an observable field and calling
 * the story, user and account repositories, whose callback results become LiveData posts or
 * ObservableField updates for the view. Local edits to description, follow, like and clip state
 * replace currentChannel with a copy so bound views are notified. isLoading is raised before block
 * and delete requests and cleared in both result branches. Stored user and account data and the
 * speed label are read once at construction, while play state is read live from the audio service.
 */
package jp.jaldavel.app.player.ui.player

import androidx.core.os.bundleOf
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.model.Account
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Comment
import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.model.User
import jp.jaldavel.app.player.repository.account.AccountRepository
import jp.jaldavel.app.player.repository.story.StoryRepository
import jp.jaldavel.app.player.repository.user.UserRepository
import jp.jaldavel.app.player.service.VoiceAudioService
import jp.jaldavel.app.player.utils.AdjustUtil
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.MessageType
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlin.Pair

class PlayerBottomSheetViewModel(
    private val storyRepository: StoryRepository,
    private val userRepository: UserRepository,
    private val accountRepository: AccountRepository,
    private val userPreference: UserPreference,
    private val application: PlayerApplication? = null
) : BaseViewModel() {

    /**
     * ObservableField.set only notifies when the new value is a different reference, so the update
     * methods below set a copy rather than the same mutated instance.
     */
    val currentChannel = ObservableField<Channel>()
    val latestStory = MutableLiveData<Story>()
    val commentsOfStoryLiveData = MutableLiveData<Pair<List<Comment>, Boolean>>()
    /**
     * Does nothing when no channel is held; the story is changed in place and then swapped for a
     * copy to trigger the change notification.
     */
    fun updateStoryDescription(description: String?) {
        currentChannel.get()?.apply {
            story?.description = description
            currentChannel.set(this.copy())
        }
    }

    /**
     * Success and error both clear isLoading and report through messageSendComment, so one
     * observer handles the whole outcome.
     */
    fun blockUser(userViewId: String, situation: Int) {
        isLoading.set(true)
        userRepository.blockUser(userViewId, situation) { resultResponse ->
            resultResponse.handleApiDefault({ response ->
                isLoading.set(false)
                messageSendComment.postValue(MessageType.MESSAGE_BLOCK_SUCCESS)
            }, { errorResponse ->
                isLoading.set(false)
                messageSendComment.postValue(MessageType.MESSAGE_RESPONSE_ERROR)
            })
        }
    }

    /**
     * Returns false when no account is stored, so without a login no comment counts as one's own.
     */
    fun checkIsMyComment(viewUserId: String): Boolean {
        val myAccount = userPreference.getAccountData()
        myAccount?.let {
            return viewUserId == myAccount.viewId
        }
        return false
    }

    fun getCommentByStoryId(storyViewId: String) {
        // One extra comment is requested to tell whether more comments exist
        storyRepository.getCommentByStory(
            storyViewId,
            DEFAULT_COMMENT_NUM + 1,
            "",
            true
        ) { comments ->
            comments.handleApiDefault({ responseValueComment ->
                responseValueComment?.let { value ->
                    val moreComments = value.comments.take(DEFAULT_COMMENT_NUM)
                    // With DEFAULT_COMMENT_NUM 5, six are requested: a reply of 6 shows 5 with
                    // hasMore true, while a reply of 4 shows all 4 with hasMore false.
                    val hasMore = value.comments.size > DEFAULT_COMMENT_NUM
                    commentsOfStoryLiveData.postValue(Pair(moreComments, hasMore))
                }
                // Cleared on success even when the response is null, and in the error branch, so
                // the spinner never stays on.
                isLoadingViewComment.set(false)
            }, { isLoadingViewComment.set(false) })
        }
    }

    fun getStoryDescription(storyViewId: String) {
        storyRepository.getStoryDescription(storyViewId) { res ->
            res.handleApiDefault({ value ->
                updateStoryDescription(value?.description)
                // Posted only on success; a failed request leaves doneFetchDescription unchanged.
                doneFetchDescription.postValue(true)
            }, {})
        }
    }

    fun getSpeedLabelValue(): String {
        return getVoiceAudioService().currentSpeedDisplay
    }

    fun isPlaying(): Boolean {
        // Reads the audio service's current LiveData value directly rather than observing it.
        return getVoiceAudioService().playWhenReady.value!!
    }

    /**
     * Success needs no action; on failure updateLike(true), the opposite of the unlike request, is
     * applied and the comment is posted so the view can redraw it.
     */
    fun unLikeComment(comment: Comment) {
        accountRepository.unLikeComment(comment.id) { res ->
            res.handleApiDefault({}, {
                comment.updateLike(true)
                commentUnLikeError.postValue(comment)
            })
        }
    }

    /**
     * Mirrors unLikeComment: only failure touches the comment, applying updateLike(false) and
     * posting it to commentLikeError.
     */
    fun likeComment(comment: Comment) {
        accountRepository.likeComment(comment.id) { res ->
            res.handleApiDefault({}, {
                comment.updateLike(false)
                commentLikeError.postValue(comment)
            })

        }
    }

    private fun getVoiceAudioService(): VoiceAudioService {
        // Uses the injected application when present and otherwise the global instance.
        return application?.audioService ?: PlayerApplication.instance.audioService
    }

    /**
     * Every lookup is null-safe, so a null channel still logs, with flag 0 and null ids and names.
     */
    fun sendTapClippedBtnLog(currentChannel: Channel?) {
        val bundle = bundleOf(
            FirebaseUtil.ParamKey.UUID.value to userPreference.getDeviceUUID(),
            FirebaseUtil.ParamKey.TRUE_FALSE.value to if (currentChannel?.story?.isClipped == true) 1 else 0,
            FirebaseUtil.ParamKey.SCREEN_NAME.value to FirebaseUtil.ScreenName.PLAYER.value,
            FirebaseUtil.ParamKey.PERSONALITY_ID.value to currentChannel?.personality?.id,
            FirebaseUtil.ParamKey.PERSONALITY_NAME.value to currentChannel?.personality?.name,
            FirebaseUtil.ParamKey.STORY_ID.value to currentChannel?.story?.id,
            FirebaseUtil.ParamKey.STORY_NAME.value to currentChannel?.story?.name
        )
        // The same tap is sent to Firebase and then to Adjust, both with the clip state as it is
        // when called.
        FirebaseUtil.sendEventLog(FirebaseUtil.EventName.TAP_CLIP.value, bundle)
        AdjustUtil.sendClipLog(
            userPreference,
            currentChannel,
            AdjustUtil.ScreenName.PLAYER.value,
            currentChannel?.story?.isClipped == true
        )
    }

    /**
     * The id is passed straight to deleteComment; the result reaches the view only as a
     * MessageType.
     */
    fun removeComment(storyId: Int) {
        isLoading.set(true)
        storyRepository.deleteComment(storyId) { response ->
            response.handleApiDefault(
                {
                    isLoading.set(false)
                    messageSendComment.postValue(MessageType.MESSAGE_RESPONSE_SUCCESS)
                }, {
                    isLoading.set(false)
                    messageSendComment.postValue(MessageType.MESSAGE_RESPONSE_ERROR)
                }
            )
        }
    }

    fun updateFollowState(following: Boolean) {
        currentChannel.get()?.apply {
            // setFollow's result is stored, so the follow state reaches observers through that
            // returned channel.
            val newChannel = setFollow(following)
            currentChannel.set(newChannel)
        }
    }

    fun updateLikeStory(isLiked: Boolean) {
        currentChannel.get()?.apply {
            val newFavorite = story
            // The count changes only when the like state really flips: with isLike false and 10
            // likes, true gives 11, and a second true leaves 11.
            if (newFavorite != null && newFavorite.isLike != isLiked) {
                newFavorite.isLike = isLiked
                if (isLiked) {
                    newFavorite.likeCount = newFavorite.likeCount.plus(1)
                } else {
                    newFavorite.likeCount = newFavorite.likeCount.plus(-1)
                }
            }
            // The copy is set even when nothing changed, so observers are notified on every call.
            currentChannel.set(this.copy())
        }
    }

    fun updateStateClip(isClipped: Boolean) {
        val currentChannel = this.currentChannel.get()
        currentChannel?.story?.apply {
            this.isClipped = isClipped
        }
        // With no channel held, copy yields null and the field stays null.
        this.currentChannel.set(currentChannel?.copy())
    }

    fun getLatestStory(viewId: String) {
        storyRepository.getStoryById(viewId) { resultResponse ->
            resultResponse.handleApiDefault({ response ->
                response?.let {
                    // A null story is ignored, so observers only ever receive a real story.
                    latestStory.postValue(it)
                }
            }, {})
        }
    }

    fun getRecommendStoryChannels(storyId: String) {
        storyRepository.getRecommendChannels(storyId) { response ->
            response.handleApiDefault({ channels ->
                channels?.channels?.let {
                    // Posted only when both the response and its channel list are non-null.
                    recommendStoryChannels.postValue(it)
                }
            }, {})
        }
    }

    companion object {
        const val DEFAULT_COMMENT_NUM = 5
        const val PLAY_BACK_TIME_IN_MILLISECOND: Int = 15000
    }

    val commentLikeError = MutableLiveData<Comment>()
    val commentUnLikeError = MutableLiveData<Comment>()
    val messageSendComment = MutableLiveData<MessageType>()
    val myUser: ObservableField<User> = ObservableField()
    val myAccount: ObservableField<Account> = ObservableField()
    val isLoadingViewComment: ObservableField<Boolean> = ObservableField(false)
    val isLoading: ObservableField<Boolean> = ObservableField(false)
    val needShowFollowArea: ObservableField<Boolean> = ObservableField(false)
    val doneFetchDescription: MutableLiveData<Boolean> = MutableLiveData(false)
    val recommendStoryChannels: MutableLiveData<List<Channel>> = MutableLiveData()
    /**
     * Set once in init, so later speed changes show only through getSpeedLabelValue.
     */
    val speedLabel: String

    /**
     * Runs after all property initializers above, so the fields it fills already exist; it needs
     * the audio service to be available at construction.
     */
    init {
        myUser.set(userPreference.getUserData())
        myAccount.set(userPreference.getAccountData())
        speedLabel = getSpeedLabelValue()
    }
}
