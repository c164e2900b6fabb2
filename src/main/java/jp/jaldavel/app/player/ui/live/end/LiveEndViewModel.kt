/*
 * Holds a live and its host channel for data binding, follows or unfollows a channel and logs that
 * choice to analytics, and refetches the live from the server. updateLive writes the observable
 * live field, which followChannel reads for its event. getChannel wraps a callback as a suspend
 * call, so it must run in a coroutine.
 */
package jp.jaldavel.app.player.ui.live.end

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.player.billing.repository.PaymentRepository
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Live
import jp.jaldavel.app.player.repository.account.AccountRepository
import jp.jaldavel.app.player.repository.channel.ChannelRepository
import jp.jaldavel.app.player.repository.common.CommonSettingRepository
import jp.jaldavel.app.player.repository.live.LiveRepository
import jp.jaldavel.app.player.ui.main.basecommon.BasePlayerAppViewModel
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class LiveEndViewModel constructor(
    userPreference: UserPreference,
    accountRepository: AccountRepository,
    commonSettingRepository: CommonSettingRepository,
    paymentRepository: PaymentRepository,
    private val liveRepository: LiveRepository,
    private val channelRepository: ChannelRepository
) : BasePlayerAppViewModel(
    accountRepository,
    commonSettingRepository,
    paymentRepository,
    userPreference
) {
    val live = ObservableField<Live>()
    val hostChannel = MutableLiveData<Channel>()

    fun followChannel(channel: Channel, isFollow: Boolean) {
        if (isFollow) {
            followChannel(channelViewId = channel.viewId)
        } else {
            unFollowChannel(channelViewId = channel.viewId)
        }
        // The analytics event is sent only once live is set; the follow call still runs either
        // way. A channel without a personality logs -1 as host id.
        live.get()?.let {
                FirebaseUtil.sendEventLogLiveFollow(
                    userId = uuid,
                    live = it,
                    hostId = channel.personality?.id ?: -1,
                    isFollow = isFollow,
                    screenName = FirebaseUtil.ScreenName.END
                )
        }
    }

    /**
     * Suspends until the repository callback fires, then resumes with the channel on success or
     * null on failure, so callers must handle null. If the callback never fires, the caller stays
     * suspended.
     */
    suspend fun getChannel(channelId: String): Channel? = suspendCoroutine { con ->
        channelRepository.getChannelData(channelId) {
            it.handleApiDefault(
                {
                    con.resume(it)
                }, {
                    con.resume(null)
                }
            )
        }
    }

    fun updateLive(currentLive: Live) {
        // Fetches by the given live's id and replaces live only on success; failures leave the old
        // value.
        liveRepository.getLiveById(currentLive.id) {
            it.handleApiDefault(
                onSuccess = {
                    live.set(it)
                },
                {}
            )
        }
    }
}
