/*
 * Drives the reservation screen for an upcoming live. It holds the live and its host channel in
 * LiveData, follows or unfollows the host, and waits for the live to start through a LiveModel.
 * startWait first asks LiveRepository whether the user is already joining a live. Only when the
 * reply says not joining does _startWait register with liveModel.waitLive. Each change
 * notification then refetches the live by id through updateLive, which posts the result to the
 * live LiveData. An ALREADY_JOINED error leaves the current live and retries the check after one
 * second.
 */
package jp.jaldavel.app.player.ui.live.reserve

import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.billing.repository.PaymentRepository
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Live
import jp.jaldavel.app.player.model.LiveJoining
import jp.jaldavel.app.player.repository.account.AccountRepository
import jp.jaldavel.app.player.repository.channel.ChannelRepository
import jp.jaldavel.app.player.repository.common.CommonSettingRepository
import jp.jaldavel.app.player.repository.live.LiveRepository
import jp.jaldavel.app.player.ui.main.basecommon.BasePlayerAppViewModel
import jp.jaldavel.app.player.utils.DatadogUtils
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.LiveModel
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LiveReserveViewModel constructor(
    userPreference: UserPreference,
    accountRepository: AccountRepository,
    commonSettingRepository: CommonSettingRepository,
    paymentRepository: PaymentRepository,
    private val channelRepository: ChannelRepository,
    private val liveRepository: LiveRepository,
    model: LiveModel? = null
) : BasePlayerAppViewModel(accountRepository, commonSettingRepository, paymentRepository, userPreference) {

    /**
     * An injected model takes priority; otherwise the LiveModel instance held by the application's
     * audio service is used, so waiting runs on that service's object.
     */
    private val liveModel: LiveModel = model ?: PlayerApplication.getInstance().audioService.liveModel

    /**
     * Live
     */
    val live: MutableLiveData<Live> = MutableLiveData()

    /**
     * Liveの配信者
     */
    val hostChannel: MutableLiveData<Channel> = MutableLiveData()

    /**
     * Registers the wait directly, without the joining check; outside callers go through
     * startWait.
     */
    private fun _startWait(live: Live) {
        liveModel.waitLive(
            live = live,
            onChanged = {
                updateLive(live.id)
            },
            onError = { errorCode, message ->
                when (errorCode) {
                    // Only ALREADY_JOINED is retried. Other error codes are logged without a
                    // retry.
                    LiveModel.ErrorCode.ALREADY_JOINED -> {
                        // 待機リクエストに失敗した場合、ライブ配信への参加を終了させる
                        liveModel.leaveLive()
                        // 1秒後にもう一度リクエストを発行する
                        launch {
                            // Retries through startWait rather than _startWait, so the joining
                            // check runs again first; each further ALREADY_JOINED repeats this
                            // leave, wait and retry cycle.
                            delay(1000)
                            startWait(live)
                        }
                        DatadogUtils.tag(DatadogUtils.Key.AGORA.value)
                            .errorLogResponse(
                                "LiveManager:onError",
                                userPreference.userData?.id,
                                "errorCode:${errorCode}, message${message}"
                            )
                    }
                    else -> {
                        DatadogUtils.tag(DatadogUtils.Key.AGORA.value)
                            .errorLogResponse(
                                "LiveManager:onError",
                                userPreference.userData?.id,
                                "errorCode:${errorCode}, message${message}"
                            )
                    }
                }
            }
        )
    }

    /**
     * The follow or unfollow request uses the channel's viewId. The analytics event is sent only
     * when a live is already loaded, with hostId -1 when the channel has no personality.
     */
    fun followChannel(channel: Channel, isFollowed: Boolean) {
        if (isFollowed) {
            followChannel(channel.viewId)
        } else {
            unFollowChannel(channel.viewId)
        }
        live.value?.also { live ->
            FirebaseUtil.sendEventLogLiveFollow(
                userId = uuid,
                live = live,
                hostId = channel.personality?.id ?: -1,
                isFollow = isFollowed,
                screenName = FirebaseUtil.ScreenName.RESERVATION
            )
        }
    }

    /**
     * Turns the callback API into a suspend call: success resumes with the channel, and any error
     * resumes with null.
     */
    suspend fun getChannel(userUID: String): Channel? {
        return suspendCoroutine { cont ->
            channelRepository.getChannelData(userUID) {
                handleApiDefault(
                    response = it,
                    onSuccess = { cont.resume(it) },
                    onError = { cont.resume(null) }
                )
            }
        }
    }

    fun startWait(live: Live) {
        liveRepository.isLiveJoining {
            handleApiDefault(
                response = it,
                onSuccess = { joiningLive: LiveJoining? ->
                    joiningLive?.also {
                        // The wait starts only on a non-null reply whose isJoining is false; a
                        // null reply or an API error does nothing.
                        if (!it.isJoining) {
                            _startWait(live)
                        }
                    }
                },
                onError = {}
            )
        }
    }

    /**
     * Either callback may be null, in which case that outcome is simply not reported.
     */
    fun stopWait(onSuccess: (() -> Unit)?, onFailure: ((String) -> Unit)?) {
        liveModel.stopWaiting(onSuccess = {
            onSuccess?.invoke()
        }, onFailure = {
            onFailure?.invoke(it)
        })
    }

    /**
     * postValue lets the repository callback deliver from any thread; on error the current live
     * value is left unchanged.
     */
    fun updateLive(liveId: Int) {
        liveRepository.getLiveById(liveId) {
            handleApiDefault(
                response = it,
                onSuccess = {
                    live.postValue(it)
                },
                onError = {}
            )
        }
    }
}
