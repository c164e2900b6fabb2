package jp.jaldavel.app.player.ui.main

import androidx.core.os.bundleOf
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.google.firebase.messaging.FirebaseMessaging
import jp.jaldavel.app.player.billing.repository.PaymentRepository
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.model.Account
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.CountUnread
import jp.jaldavel.app.player.model.Live
import jp.jaldavel.app.player.model.ChannelOfWorks
import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.data.api.request.LoadRecommendedContentsRequest
import jp.jaldavel.app.player.repository.account.AccountRepository
import jp.jaldavel.app.player.repository.channel.ChannelRepository
import jp.jaldavel.app.player.repository.common.CommonSettingRepository
import jp.jaldavel.app.player.repository.live.LiveRepository
import jp.jaldavel.app.player.repository.notice.NoticeRepository
import jp.jaldavel.app.player.repository.story.StoryRepository
import jp.jaldavel.app.player.repository.user.UserRepository
import jp.jaldavel.app.player.ui.main.basecommon.BasePlayerAppViewModel
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.SingleLiveData
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * State of the main screen shared by its tabs: the selected bottom tab, the account, unread notice
 * counts, the loading overlay and the mini player coach mark.
 */
class MainViewModel(
    userPreference: UserPreference,
    accountRepository: AccountRepository,
    private val noticeRepository: NoticeRepository,
    private val userRepository: UserRepository,
    paymentRepository: PaymentRepository,
    private val channelRepository: ChannelRepository,
    private val liveRepository: LiveRepository,
    commonSettingRepository: CommonSettingRepository,
    private val storyRepository: StoryRepository
) : BasePlayerAppViewModel(
    accountRepository,
    commonSettingRepository,
    paymentRepository,
    userPreference
) {

    val isLoading = ObservableField(false)

    val miniPlayerCoachMarkVisibility = ObservableField(false)

    val currentTabBottomNavigation = MutableLiveData(MainActivity.TabType.HOME)

    /** Null when the account request failed. */
    val accountInfoLiveData = MutableLiveData<Account?>()

    val firstFollowChannelLiveData = MutableLiveData<Channel?>()

    val isOpenFromNotification = MutableLiveData<Boolean>()

    /** A keyword to search for as a hashtag on the search tab. */
    val searchKeyword = MutableLiveData<String>()

    /** Unread channel (timeline) notices; null once the notice list has been opened. */
    val unreadLineTimeNoticeLiveData = MutableLiveData<CountUnread?>()

    val unreadOfficialNoticeLiveData = MutableLiveData<CountUnread>()

    /** The official notice a push asked to open. */
    val officialNoticeId = SingleLiveData<Int>()

    val selectOfficialNoticeTabEvent = SingleLiveData<Unit>()

    val syncOfficialNoticeDataEvent = SingleLiveData<Unit>()

    val nextEpisodeViewId: String?
        get() = userPreference.nextEpisodeStoryViewId

    // The tabs read the account from here (My page's profile row, the follow lists); a failure
    // shows MainActivity's retry dialog.
    init {
        getAccountInfo()
    }

    fun showOrHideLoading(isShow: Boolean?) {
        isLoading.set(isShow == true)
    }

    fun getAccountInfo() {
        accountRepository.getInfoAccount {
            handleApiDefault(it, { account ->
                accountInfoLiveData.postValue(account)
            }, {
                accountInfoLiveData.postValue(null)
            })
        }
    }

    fun getNumberNoticeUnread() {
        noticeRepository.getNumberNoticesUnread {
            handleApiDefault(it, { count ->
                unreadLineTimeNoticeLiveData.postValue(count)
            }, {})
        }
        noticeRepository.getNumberOfficialsUnread {
            handleApiDefault(it, { count ->
                count?.let { unreadOfficialNoticeLiveData.postValue(it) }
            }, {})
        }
    }

    /** Sends this device's push token to the server. */
    fun registerDeviceToken() {
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            noticeRepository.setDeviceToken(token.toRequestBody("text/plain".toMediaType())) {}
        }
    }

    suspend fun getChannelDetailInfo(viewId: String): Channel? =
        suspendCoroutine { cont ->
            channelRepository.getChannelData(viewId) {
                handleApiDefault(it, { result ->
                    cont.resume(result)
                }, {
                    cont.resume(null)
                })
            }
        }

    /** The story with this view id; null when the request fails. */
    suspend fun getStoryById(viewId: String): Story? = suspendCoroutine { cont ->
        storyRepository.getStoryById(viewId) { response ->
            handleApiDefault(response ?: return@getStoryById cont.resume(null), { story ->
                cont.resume(story)
            }, {
                cont.resume(null)
            })
        }
    }

    /** The works recommended after the last episode of this channel, under their heading; null when the request fails. */
    suspend fun getWorkRecommendations(viewId: String): Pair<String, List<ChannelOfWorks>>? = suspendCoroutine { cont ->
        channelRepository.loadRecommendedContents(LoadRecommendedContentsRequest.create(viewId)) { response ->
            handleApiDefault(response, {
                cont.resume(
                    (it?.otherChannelsOfWorksForCompleter?.name ?: "")
                            to (it?.otherChannelsOfWorksForCompleter?.channels ?: listOf())
                )
            }, {
                cont.resume(null)
            })
        }
    }

    /** Calls onSuccess with the live once it is fetched; a failed request calls nothing. */
    fun getLive(liveId: Int, onSuccess: (Live) -> Unit) {
        liveRepository.getLiveById(liveId) {
            handleApiDefault(it, { live ->
                live?.let(onSuccess)
            }, {})
        }
    }

    /** True only the first time: the category notice is shown once. */
    fun needNotifyCategory(): Boolean {
        if (userPreference.getNotifyCategory()) return false
        userPreference.saveNotifyCategory()
        return true
    }

    fun getIsNewPlayerDetail(): Boolean = userPreference.getIsNewPlayerDetail()

    /** The mini player coach mark is shown until home has been displayed once. */
    fun shouldShowMiniPLayerCoachMark(): Boolean = !userPreference.getFirstDisplayHome()

    fun setFirstDisplayHomeFlag() {
        userPreference.setFirstDisplayHome(true)
    }

    fun sendLogMiniPlayerCoachMark() {
        FirebaseUtil.sendEventLog(
            "imps_mini_player_coach_mark",
            bundleOf(FirebaseUtil.ParamKey.UUID.value to uuid)
        )
    }

    /** Hides the coach mark once its fade-out (starting at 4 s) has ended. */
    fun miniPlayerCoachMarkVisibilityController() {
        launch {
            delay(MINI_PLAYER_COACH_MARK_DURATION_MS)
            miniPlayerCoachMarkVisibility.set(false)
        }
    }

    companion object {
        private const val MINI_PLAYER_COACH_MARK_DURATION_MS = 4300L
    }
}
