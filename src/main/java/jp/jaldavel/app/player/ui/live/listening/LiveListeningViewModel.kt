/*
 * Drives a listener's screen in a live audio session by keeping the LiveData that the UI observes.
 * The session itself lives in a LiveModel that this class reaches by calls. joinLive registers the
 * private handler before joining, and the handler turns session events (invitations, guest
 * changes, member counts, live updates, end, bad network) into LiveData posts. Callback-based
 * repository calls are wrapped in suspendCoroutine so that coroutines can check join state, fetch
 * the live and build the guest channel list. The two click listeners go through companion
 * functions, which toggle hand or mute state on the model and then send an analytics event.
 */
package jp.jaldavel.app.player.ui.live.listening

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import jp.jaldavel.app.core.utils.formatDuration
import jp.jaldavel.app.core.utils.logDebug
import jp.jaldavel.app.core.utils.parseDateTime
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.R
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
import jp.jaldavel.app.player.utils.LiveModel
import jp.jaldavel.app.player.utils.handleApiDefault
import jp.jaldavel.app.player.utils.runOnMainThreadWithDelay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.joda.time.DateTime

class LiveListeningViewModel(
    userPreference: UserPreference,
    accountRepository: AccountRepository,
    commonSettingRepository: CommonSettingRepository,
    private val liveRepository: LiveRepository,
    private val channelRepository: ChannelRepository,
    paymentRepository: PaymentRepository,
    model: LiveModel? = null
) : BasePlayerAppViewModel(accountRepository, commonSettingRepository, paymentRepository, userPreference) {

    val live = MutableLiveData<Live>()
    /**
     * When no model is passed in, the audio service's LiveModel is used. Hand, mute and join state
     * then belong to that service, not to this ViewModel.
     */
    val liveModel: LiveModel = model ?: PlayerApplication.instance.audioService.liveModel

    /**
     * Recomputed on every post to live: true when either comment or commentUrl has non-blank text.
     */
    val isShowComment = MediatorLiveData<Boolean>().apply {
        addSource(live) {
            postValue(it.comment.isNotBlank() || it.commentUrl.isNotBlank())
        }
    }

    val toastTextIdLiveData = MutableLiveData<Int>()

    val errorLiveData = MutableLiveData<String>()

    val errorHandsUp = MutableLiveData<String>()

    val totalListenerCount = MutableLiveData<Int>()

    /**
     * Starts as the formatted value of zero milliseconds; only updateTime replaces it.
     */
    val timeFromStart = MutableLiveData(0L.formatDuration())

    /**
     * Read once at construction. If no user data is stored it stays null, so guest join and leave
     * events never match and the mute tap does nothing.
     */
    val userId: Int? = userPreference.getUserData()?.id

    val hostChannel = MutableLiveData<Channel>()

    /**
     * 挙手してるかどうかのフラグ
     */
    val isHandUp = MutableLiveData(false)

    /**
     * ゲスト参加してるかどうかのフラグ
     */
    val isGuest = MutableLiveData(false)

    /**
     * Time in milliseconds of the last stamp that was let through; 0 at start, so the first stamp
     * always passes.
     */
    private var lastStampTime: Long = 0

    val guestChannels = MutableLiveData<List<Channel>>()

    val isLiveEnded = MutableLiveData<Boolean>()

    /**
     * ネットワークが不安定になったらtrueをセットする
     */
    val isBadNetwork = MutableLiveData(false)

    /**
     * ネットワークが不安定の場合にアラートを表示する
     */
    val visibleNetworkAlert: LiveData<Boolean> = isBadNetwork.distinctUntilChanged()

    /**
     * 挙手ボタンのタップイベント
     */
    val btnHandsUpListener = View.OnClickListener { view ->
        handleHandsUpClick(this, view)
    }

    /**
     * ミュートイベント
     */
    val btnMuteListener = View.OnClickListener { view ->
        handleMuteClick(this, view)
    }

    /**
     * @return リスナー側からのスタンプ送信を制御するため、連発させない
     */
    private fun blockManyStamp(): Boolean {
        // A stamp is blocked only when the time since the last accepted one lies strictly between
        // 0 and 2000 ms. With lastStampTime 10000, a tap at 11500 gives 1500 and is blocked, and
        // the timestamp is left as is; a tap at 12001 gives 2001 and is accepted, setting
        // lastStampTime to 12001. A zero or negative gap is accepted.
        return if (System.currentTimeMillis() - lastStampTime > 0 &&
            System.currentTimeMillis() - lastStampTime < DELAY_TIME_STAMP
        ) {
            true
        } else {
            lastStampTime = System.currentTimeMillis()
            false
        }
    }

    /**
     * The new state is posted before the model call, so the UI updates at once. If handsUp reports
     * an error, the message goes to onFailure and the flag goes back to false. The success
     * callback does nothing.
     */
    private fun changeHandsState(isHandUp: Boolean, onFailure: ((message: String) -> Unit)? = null) {
        this.isHandUp.postValue(isHandUp)
        if (isHandUp) {
            liveModel.handsUp({

            }) { error ->
                onFailure?.invoke(error)
                this.isHandUp.postValue(false)
            }
        } else {
            liveModel.handsDown()
        }
    }

    /**
     * Guest mode ends and a toast resource id is posted for the view to show.
     */
    private fun handleOnBackToListener() {
        isGuest.postValue(false)
        toastTextIdLiveData.postValue(R.string.toast_back_to_listener)
    }

    /**
     * Registered on the LiveModel by joinLive and detached by removeHandler. Each override only
     * posts to LiveData or calls one of the handling methods here.
     */
    private val handler = object : LiveModel.ILiveEventHandler() {
        override fun onError(message: String) {
            // The session is left first, then the error message is posted for the UI.
            leaveLive()
            errorLiveData.postValue(message)
        }

        override fun onInviteGuest() {
            isLiveInvited.postValue(true)
        }

        override fun onCanceledInvitation() {
            isLiveInvited.postValue(false)
        }

        override fun onBackToListener() {
            handleOnBackToListener()
        }

        override fun onGuestJoined(userId: Int) {
            handleOnJoinGuest(userId)
        }

        override fun onGuestLeft(uid: Int) {
            handleOnLeaveGuest(uid)
        }

        override fun onMemberCountUpdated(memberCount: Int) {
            // The count passed in is ignored; after a 2000 ms delay the total is fetched again
            // from the server through updateListenerCount.
            runOnMainThreadWithDelay(DELAY_TIME_STAMP.toLong()) {
                updateListenerCount()
            }
        }

        override fun onChannelMessageReceived(message: String, uid: String) {
            logDebug("$TAG user: $uid message: $message")
        }

        override fun onLiveInfoUpdate(live: Live?) {
            // A null live is ignored, so the last posted value stays.
            live?.run {
                this@LiveListeningViewModel.live.postValue(this)
            }
        }

        override fun onLiveEnd() {
            isLiveEnded.postValue(true)
        }

        override fun onBadNetwork(networkType: Boolean) {
            isBadNetwork.postValue(networkType)
        }
    }

    /**
     * LiveRepositoryからから指定されたliveIdのユーザー数を更新
     * @see [getListenerCount]
     */
    internal fun updateListenerCount() {
        // Without a current live no request is made. The failure branch is empty, so on error the
        // count keeps its last posted value.
        val live = live.value ?: return
        liveRepository.getListenerCount(live.id) { response ->
            handleApiDefault(response, {
                it?.run {
                    this@LiveListeningViewModel.totalListenerCount.postValue(totalListenerCount)
                }
            }, {

            })
        }
    }

    /**
     * After accepting, the raised hand is lowered with no failure callback.
     */
    fun acceptInvitation() {
        liveModel.acceptInvitation()
        changeHandsState(false)
    }

    /**
     * Resumes with true when the leaveGuest request succeeds, and with false when it fails or when
     * no live is set yet.
     */
    suspend fun deleteGuest(): Boolean {
        return suspendCoroutine { continuation ->
            live.value?.run {
                liveRepository.leaveGuest(id) { response ->
                    handleApiDefault(response, { continuation.resume(true) }, { continuation.resume(false) })
                }
            } ?: continuation.resume(false)
        }
    }

    private fun handleOnJoinGuest(userId: Int) {
        val listenerId = this.userId
        // Only events whose id equals this user's id change isGuest; joins by other participants
        // are ignored.
        if (listenerId != null && userId == listenerId) {
            isGuest.postValue(true)
        }
    }

    private fun handleOnLeaveGuest(userId: Int) {
        val listenerId = this.userId
        if (listenerId != null && userId == listenerId) {
            isGuest.postValue(false)
        }
    }

    /**
     * Follow or unfollow is done by the channel's viewId. The analytics event is sent only when a
     * live is set, with -1 as the personality id when the channel has none.
     */
    fun followChannel(channel: Channel, follow: Boolean) {
        if (follow) {
            followChannel(channel.viewId)
        } else {
            unFollowChannel(channel.viewId)
        }
        live.value?.run {
            FirebaseUtil.sendEventLogLiveFollow(
                uuid,
                this,
                channel.personality?.id ?: -1,
                follow,
                FirebaseUtil.ScreenName.LIVE
            )
        }
    }

    suspend fun getChannel(viewId: String): Channel? {
        // Resumes with the channel on success and with null on any API failure.
        return suspendCoroutine { continuation ->
            channelRepository.getChannelData(viewId) { response ->
                handleApiDefault(response, { continuation.resume(it) }, { continuation.resume(null) })
            }
        }
    }

    /**
     * コンテンツをJoinしているかどうかを判別する
     */
    private suspend fun isLiveJoining(): Boolean? {
        // Null means the request failed; otherwise the response's isJoining flag is returned.
        return suspendCoroutine { continuation ->
            liveRepository.isLiveJoining { response ->
                handleApiDefault(
                    response,
                    { continuation.resume(it?.isJoining) },
                    { continuation.resume(null) }
                )
            }
        }
    }

    /**
     *
     * @param onJoining コンテンツをJoinしている場合の処理
     * @param onGuest ゲストを参加している場合の処理
     * @param onNotJoining コンテンツをJoinしていない場合の処理
     * @param onError エラーが発生した場合の処理
     */
    fun isJoining(
        onJoining: () -> Unit,
        onGuest: () -> Unit,
        onNotJoining: () -> Unit,
        onError: () -> Unit
    ) {
        // The server join check decides the branch. Null goes to onError and false to
        // onNotJoining. For true, the current live is fetched again; if no live is set locally,
        // none of the callbacks run. A failed fetch calls onError. The user counts as a guest when
        // any guest entry's userId equals this user's id.
        launch {
            val checkIsJoining = isLiveJoining()
            when {
                checkIsJoining == null -> {
                    onError()
                    return@launch
                }
                !checkIsJoining -> {
                    onNotJoining()
                    return@launch
                }
            }
            val currentLiveId = live.value?.id ?: return@launch
            val liveFromServer: Live? = getLive(currentLiveId) ?: run {
                onError()
                return@launch
            }
            val isGuest = liveFromServer?.guests?.any {
                it.userId == userId
            }
            if (isGuest == true) {
                onGuest()
            } else {
                onJoining()
            }
        }
    }

    /**
     * Liveからゲスト中のチャンネルを取得する
     */
    fun updateGuestChannel(live: Live?) {
        // A null or empty guest list posts null, not an empty list, and starts no coroutine.
        if (live == null || live.guests == null || live.guests!!.isEmpty()) {
            guestChannels.postValue(null)
            return
        }
        // Each guest's channel is fetched in turn on the IO dispatcher, in the order of
        // live.guests. Blank viewIds are skipped and failed fetches are dropped, so the posted
        // list can be shorter than the guest list. It is posted once, after all fetches.
        launch(Dispatchers.IO) {
            val guestChannels = ArrayList<Channel>()

            live.guests!!.forEach { participant ->
                if (participant.channelViewId.isNotBlank()) {
                    val channel = getChannel(participant.channelViewId)
                    channel?.let {
                        guestChannels.add(it)
                    }
                }
            }
            this@LiveListeningViewModel.guestChannels.postValue(guestChannels)
        }
    }

    fun joinLive(live: Live) {
        // A live that needs purchase is not joined, and no handler is registered for it.
        if (live.needsPurchase()) {
            return
        }

        // The handler is added before joinLive so that events raised while joining already reach
        // this ViewModel.
        liveModel.addFirstHandler(handler)
        liveModel.joinLive(live)
    }

    fun leaveLive() {
        liveModel.leaveLive()
    }

    fun removeHandler() {
        liveModel.removeHandler(handler)
    }

    fun rejectInvitation() {
        liveModel.rejectInvitation()
        // As with acceptInvitation, the hand is lowered after rejecting.
        changeHandsState(false)
    }

    /**
     * The model leaves guest mode first. The end-of-guest event is logged only when a live is set,
     * with the elapsed time taken from that live.
     */
    fun returnListener() {
        liveModel.returnListener()
        live.value?.run {
            FirebaseUtil.sendEventLog(
                FirebaseUtil.EventName.TAP_LIVE_END_OF_GUEST.value,
                bundleOf(
                    FirebaseUtil.ParamKey.UUID.value to uuid,
                    FirebaseUtil.ParamKey.PERSONALITY_ID.value to host.personalityId,
                    FirebaseUtil.ParamKey.LIVE_ID.value to id,
                    FirebaseUtil.ParamKey.LIVE_ELAPSED_TIME.value to FirebaseUtil.getLiveElapsedTime(this)
                )
            )
        }
    }

    fun sendStamp() {
        // Taps inside the 2000 ms window are dropped silently.
        if (blockManyStamp()) return
        liveModel.sendStamp()
    }

    private suspend fun getLive(liveId: Int): Live? {
        return suspendCoroutine { continuation ->
            liveRepository.getLiveById(liveId) { response ->
                handleApiDefault(response, { continuation.resume(it) }, { continuation.resume(null) })
            }
        }
    }

    /**
     * 最新のLiveの情報に更新する
     * @see [getLive]
     */
    suspend fun updateLive(): Live? {
        // On a non-null response, the fresh live is posted to live and also returned. An API
        // failure or a missing current live returns null.
        return suspendCoroutine { continuation ->
            live.value?.run {
                liveRepository.getLiveById(id) { response ->
                    handleApiDefault(
                        response,
                        {
                            if (it != null) {
                                live.postValue(it)
                                continuation.resume(it)
                            }
                        },
                        { continuation.resume(null) }
                    )
                }
            } ?: continuation.resume(null)
        }
    }

    /**
     * タイムラインの更新
     * 現在時間と配信の開始時間の差分を表示する
     */
    fun updateTime() {
        // startAt is parsed as an ISO date-time with an offset. With a start of 10:00:00+09:00 and
        // a current time of 10:05:30+09:00, diff is 330000 ms, which formatDuration turns into the
        // shown text. With no live or no startAt, timeFromStart is left unchanged.
        val startTime = live.value?.startAt?.let {
            it.parseDateTime("yyyy-MM-dd'T'HH:mm:ssXXX").millis
        }
        val currentTime = DateTime.now().millis
        if (startTime != null) {
            val diff = currentTime - startTime
            timeFromStart.postValue(diff.formatDuration())
        }
    }

    companion object {
        private val TAG = javaClass.simpleName

        /**
         * スタンプ品の連投制御のディレイ時間
         */
        private const val DELAY_TIME_STAMP = 2000

        /**
         * マイクをミュートにするイベントを登録
         */
        private fun handleMuteClick(viewModel: LiveListeningViewModel, view: View) {
            (viewModel.userId ?: return).let { userId ->
                val isMute = viewModel.liveModel.muteList.contains(userId).not()
                // isMute is true when the user's id is not yet in muteList, so each tap flips the
                // state; the logged TRUE_FALSE value is the new state. With no live set, the mute
                // still applies but nothing is logged.
                viewModel.liveModel.mute(isMute)
                val live = viewModel.live.value ?: return
                FirebaseUtil.sendEventLog(
                    FirebaseUtil.EventName.TAP_LIVE_MUTE.value,
                    bundleOf(
                        FirebaseUtil.ParamKey.UUID.value to viewModel.uuid,
                        FirebaseUtil.ParamKey.PERSONALITY_ID.value to live.host.personalityId,
                        FirebaseUtil.ParamKey.LIVE_ID.value to live.id,
                        FirebaseUtil.ParamKey.LIVE_ELAPSED_TIME.value to FirebaseUtil.getLiveElapsedTime(
                            live
                        ),
                        FirebaseUtil.ParamKey.TRUE_FALSE.value to isMute
                    )
                )
            }
        }

        /**
         * 挙手するイベントを登録
         */
        private fun handleHandsUpClick(viewModel: LiveListeningViewModel, view: View) {
            // The hand toggles only for a non-guest whose isHandUp value is set. A failure message
            // is posted to errorHandsUp. The raise-hand event below is still logged for guests
            // whenever a live is set.
            if (viewModel.isGuest.value != true) {
                viewModel.isHandUp.value?.let { isHandUp ->
                    viewModel.changeHandsState(isHandUp.not()) {
                        viewModel.errorHandsUp.postValue(it)
                    }
                }
            }
            val live = viewModel.live.value ?: return
            FirebaseUtil.sendEventLog(
                FirebaseUtil.EventName.TAP_LIVE_RAISE_HAND.value,
                bundleOf(
                    FirebaseUtil.ParamKey.UUID.value to viewModel.uuid,
                    FirebaseUtil.ParamKey.PERSONALITY_ID.value to live.host.personalityId,
                    FirebaseUtil.ParamKey.LIVE_ID.value to live.id,
                    FirebaseUtil.ParamKey.LIVE_ELAPSED_TIME.value to FirebaseUtil.getLiveElapsedTime(
                        live
                    )
                )
            )
        }
    }
}
