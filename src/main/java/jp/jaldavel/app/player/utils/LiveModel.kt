/*
 * Holds the state of one audio live session for the player and relays it to UI listeners. Calls
 * such as joinLive, waitLive, mute and leaveLive go to a shared LiveListenerManager. Its events
 * come back through LiveModelHandler and are passed to every registered ILiveEventHandler in list
 * order. The observable mute, speaking and bad-network lists hold user ids and are edited by both
 * classes. reset clears these lists along with the current live and join time. Most manager-based
 * calls do nothing while liveManager is null, so joinLive or waitLive has to create it first.
 */
package jp.jaldavel.app.player.utils

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import androidx.databinding.ObservableArrayList
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.model.Live
import jp.jaldavel.app.player.repository.live.LiveRepository
import jp.jaldavel.app.shared.LiveListenerManager
import org.joda.time.DateTime

class LiveModel(
    private val context: Context,
    val userPreference: UserPreference,
    private val liveRepository: LiveRepository,
) {

    internal var liveManager: LiveListenerManager? = null

    /** Time the current live was joined; cleared on reset */
    internal var joinTime: DateTime? = null

    /**
     * Only onError must be overridden. Every other callback defaults to doing nothing, so a
     * listener overrides just the events it needs.
     */
    abstract class ILiveEventHandler {
        abstract fun onError(message: String)
        open fun onMemberCountUpdated(count: Int) {}
        open fun onBadNetwork(bad: Boolean) {}
        open fun onAudioVolumeIndication(uid: Int, speaking: Boolean) {}
        open fun onMute(uid: Int, muted: Boolean) {}
        open fun onGuestJoined(uid: Int) {}
        open fun onGuestLeft(uid: Int) {}
        open fun onBackToListener() {}
        open fun onInviteGuest() {}
        open fun onJoinLive(channelName: String?) {}
        open fun onLeaveLive() {}
        open fun onLiveEnd() {}
        open fun onLiveInfoUpdate(live: Live?) {}
        open fun onCanceledInvitation() {}
        open fun onChannelMessageReceived(message: String, uid: String) {}
    }

    enum class ErrorCode {
        ALREADY_JOINED
    }

    /**
     * The setter notifies handlers before storing the value, so a handler that reads live inside
     * onLiveInfoUpdate still sees the previous one. Outside this module the property is read-only.
     */
    var live: Live? = null
        internal set(value) {
            handlerList.forEach { it.onLiveInfoUpdate(value) }
            field = value
        }

    val muteList = ObservableArrayList<Int>()
    val speakingList = ObservableArrayList<Int>()
    val badNetworkList = ObservableArrayList<Int>()
    /**
     * Receives manager events and writes back into this model's lists and fields. It is passed to
     * the manager only on the first join.
     */
    private val handler = LiveModelHandler(this)
    internal val handlerList = mutableListOf<ILiveEventHandler>()
    /**
     * Posts run on a dedicated, already-started HandlerThread, so delayed connection callbacks do
     * not run on the main looper.
     */
    internal val connectionEventHandler = Handler(
        HandlerThread("LiveModel").apply { start() }.looper
    )
    /**
     * The pending reconnect timeout, kept so that a later connection-state change can cancel it.
     */
    internal var runnable: Runnable? = null

    /** Helper to handle DRY onMute Event fun */
    internal fun handleOnMute(uid: Int, muted: Boolean) {
        // Handlers hear every mute event, but the lists change only on a real transition. Muting
        // uid 5 twice adds it once, and muting also drops the uid from speakingList so a muted
        // user is not shown as speaking.
        handlerList.forEach { it.onMute(uid, muted) }
        when {
            muted && !muteList.contains(uid) -> {
                muteList.add(uid)
                // Remove from speaking list if speaking.
                speakingList.remove(uid)
            }
            !muted && muteList.contains(uid) -> {
                muteList.remove(uid)
            }
        }
    }

    /**
     * Refreshes the current live by its id, and the result goes through the live setter, so
     * handlers get onLiveInfoUpdate. Nothing happens when no live is set, and failures are
     * ignored.
     */
    internal fun loadLiveInfo() {
        live?.let { liveData ->
            liveRepository.getLiveById(liveData.id) { apiResponse ->
                handleApiDefault(apiResponse, {
                    live = it
                }, {})
            }
        }
    }

    /**
     * Setting live to null fires onLiveInfoUpdate(null), and the shared manager instance is
     * destroyed as well as dropped. Leave and end notifications are not sent here; callers send
     * them after this returns.
     */
    internal fun reset() {
        live = null
        liveManager = null
        LiveListenerManager.destroy()
        joinTime = null
        muteList.clear()
        speakingList.clear()
        badNetworkList.clear()
    }

    /**
     * Logs only when both a live and a join time exist, so a session that never reached onJoinLive
     * is not logged.
     */
    internal fun sendLogListenLive(live: Live?, time: DateTime?) {
        if (live != null && time != null) {
            FirebaseUtil.sendEventLogListenLive(userPreference.deviceUUID, live, time)
        }
    }

    /**
     * The manager is told to accept only after the server call to join as guest succeeds.
     */
    fun acceptInvitation() {
        live?.let { liveData ->
            liveRepository.joinGuest(liveData.id) { apiResponse ->
                handleApiDefault(apiResponse, { liveManager?.acceptInvitation() }, {})
            }
        }
    }

    /**
     * Inserting at index 0 makes this handler the one that gets onInviteGuest and
     * onCanceledInvitation, which LiveModelHandler sends to the first handler only. A handler that
     * is already registered is not added again.
     */
    fun addFirstHandler(handler: ILiveEventHandler) {
        if (!handlerList.contains(handler)) {
            handlerList.add(0, handler)
        }
    }

    fun addHandler(handler: ILiveEventHandler) {
        if (!handlerList.contains(handler)) {
            handlerList.add(handler)
        }
    }

    fun handsDown() {
        liveManager?.sendHandsDown()
    }

    fun handsUp(
        onSuccess: (() -> Unit)? = null,
        onFailure: ((String) -> Unit)? = null,
    ) {
        if (liveManager != null) {
            liveManager?.sendHandsUp(onSuccess, onFailure)
        }
    }

    /**
     * Join live if there is no live yet or need to switch live.
     * Param live is required to get info of newly join Live.
     */
    fun joinLive(live: Live) {
        // A live that needs purchase is skipped silently, with no error callback.
        if (live.needsPurchase()) {
            return
        }
        // Prevent join if same live.
        if (this.live?.id == live.id) {
            return
        }
        val token = "Bearer ${userPreference.tokenAuthAnonymous}"
        // With no current live, the manager is created and joined with the event handler.
        // Otherwise the existing connection switches channel, after first logging the listening
        // time of the live being left.
        when (this.live) {
            // Start the first join
            null -> {
                this.live = live
                liveManager = liveManager ?: LiveListenerManager.getOrCreateInstance(context)
                userPreference.userData?.id?.let { id: Int ->
                    liveManager?.joinLive(
                        id,
                        live.id.toString(),
                        live.host.authorUserId,
                        live.maxLiveMinutes,
                        token,
                        handler
                    )
                }
            }
            // Switch live for existing join
            else -> {
                // Send log event for prev live.
                sendLogListenLive(this.live, joinTime)
                this.live = live
                userPreference.userData?.id?.let { id: Int ->
                    liveManager?.switchLive(
                        live.id.toString(),
                        live.host.authorUserId,
                        live.maxLiveMinutes,
                        token
                    )
                }
            }
        }
    }

    /**
     * The session is logged before reset, because reset clears the live and joinTime that the log
     * needs.
     */
    fun leaveLive() {
        liveManager?.leaveLive()

        // Send log event for prev live.
        sendLogListenLive(live, joinTime)

        reset()
        handlerList.forEach { it.onLeaveLive() }
    }

    /**
     * The local user's id goes straight through handleOnMute, so the lists update without waiting
     * for a manager event.
     */
    fun mute(muted: Boolean) {
        liveManager?.let {
            it.setMuted(muted)

            userPreference.userData?.let { user -> handleOnMute(user.id, muted) }
        }
    }

    fun rejectInvitation() {
        liveManager?.rejectInvitation()
    }

    fun removeHandler(handler: ILiveEventHandler) {
        handlerList.remove(handler)
    }

    fun returnListener() {
        liveManager?.returnToListener()
    }

    fun sendLetter() {
        liveManager?.sendLetter()
    }

    fun sendLogListenLiveWhenShutDown() {
        sendLogListenLive(live, joinTime)
    }

    fun sendStamp() {
        liveManager?.sendStamp()
    }

    fun stopWaiting(onSuccess: (() -> Unit)?, onFailure: ((String) -> Unit)?) {
        liveManager?.exitWaitingChannel(onSuccess = {
            onSuccess?.invoke()
        }, onFailure = {
            onFailure?.invoke(it)
        })
    }

    /**
     * Allowed only while no live is set; otherwise onError gets ALREADY_JOINED with an empty
     * message. Errors from the manager are passed on with a null code.
     */
    fun waitLive(
        live: Live,
        onChanged: () -> Unit,
        onError: (ErrorCode?, String) -> Unit
    ) {
        if (live.needsPurchase()) {
            return
        }
        if (this.live == null) {
            userPreference.userData?.id?.let { id: Int ->
                liveManager = LiveListenerManager.getOrCreateInstance(context)
                liveManager?.let {
                    it.waitLive(
                        id,
                        live.host.authorUserId,
                        live.id.toString(),
                        "Bearer ${userPreference.tokenAuthAnonymous}",
                        onChanged = {
                            onChanged.invoke()
                        },
                        onError = {
                            onError.invoke(null, it)
                        })
                }
            }
        } else {
            onError.invoke(ErrorCode.ALREADY_JOINED, "")
        }
    }

    companion object {
        /**
         * The uid the manager reports for the local user; the handler maps it to the user's own
         * id.
         */
        internal const val AUDIO_ID_MYSELF = 0

        /**
         * Milliseconds a reconnecting state may last before the user is returned to listener.
         */
        internal const val RETURN_LISTENER_DELAY = 10_000L
    }
}
