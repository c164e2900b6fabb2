/*
 * Turns events from the shared live manager into updates on a LiveModel. Each callback writes into
 * the model's mute, speaking or bad-network lists or its join time, then forwards the event to the
 * model's handlers; a few events go only to the first handler. Guest and live-info changes trigger
 * a reload of the live. Leaving and ending log the session and reset the model. Connection-state
 * changes arm or cancel a delayed return to listener on the model's handler thread.
 */
package jp.jaldavel.app.player.utils

import jp.jaldavel.app.shared.ILiveListenerEventHandler
import jp.jaldavel.app.shared.ILiveListenerEventHandler.ConnectionState
import jp.jaldavel.app.shared.ILiveListenerEventHandler.LiveNetworkQuality
import org.joda.time.DateTime

class LiveModelHandler(private val liveModel: LiveModel) : ILiveListenerEventHandler() {
    override fun onError(message: String) {
        // Every handler gets the message, and it is also logged with the user id, which may be
        // null.
        liveModel.handlerList.forEach { it.onError(message) }

        DatadogUtils.tag(DatadogUtils.Key.AGORA.value).errorLogResponse(
            "LiveManager:onError",
            liveModel.userPreference.userData?.id,
            message
        )
    }

    override fun onMemberCountUpdated(count: Int) {
        liveModel.handlerList.forEach { it.onMemberCountUpdated(count) }
    }

    override fun onAudioVolumeIndication(uid: Int, speaking: Boolean) {
        // Uid 0 stands for the local user and is replaced by the user's own id; if that id is
        // unknown, the event is dropped.
        val currentUid: Int? = when (uid) {
            LiveModel.AUDIO_ID_MYSELF -> liveModel.userPreference.userData?.id
            else -> uid
        }
        currentUid?.let { currentId ->
            liveModel.handlerList.forEach { it.onAudioVolumeIndication(currentId, speaking) }

            when {
                // Muted users are never added, so a speaking report for a muted uid leaves
                // speakingList unchanged.
                speaking && !liveModel.speakingList.contains(currentId) && !liveModel.muteList.contains(currentId) -> {
                    liveModel.speakingList.add(currentId)
                }
                !speaking && liveModel.speakingList.contains(currentId) -> {
                    liveModel.speakingList.remove(currentId)
                }
            }
        }
    }

    override fun onMute(uid: Int, muted: Boolean) {
        liveModel.handleOnMute(uid, muted)
    }

    override fun onNetworkQuality(uid: Int, quality: LiveNetworkQuality) {
        // This block signals handlers only about the local user. GOOD and BAD map to false and
        // true, and UNKNOWN counts as bad only while the local user is muted.
        if (uid == LiveModel.AUDIO_ID_MYSELF) {
            when (quality) {
                LiveNetworkQuality.GOOD -> {
                    liveModel.handlerList.forEach { it.onBadNetwork(false) }
                }
                LiveNetworkQuality.BAD -> {
                    liveModel.handlerList.forEach { it.onBadNetwork(true) }
                }
                LiveNetworkQuality.UNKNOWN -> {
                    liveModel.userPreference.userData?.id?.let { currentUserId: Int ->
                        if (liveModel.muteList.contains(currentUserId))
                            liveModel.handlerList.forEach { it.onBadNetwork(true) }
                    }
                }
                else -> {}
            }
        }
        // From here every uid is tracked in badNetworkList, and the local uid falls back to 0 when
        // the user id is missing.
        val currentUid: Int = when (uid) {
            LiveModel.AUDIO_ID_MYSELF -> liveModel.userPreference.userData?.id ?: 0
            else -> uid
        }
        when (quality) {
            LiveNetworkQuality.GOOD -> {
                if (liveModel.badNetworkList.contains(currentUid)) {
                    liveModel.badNetworkList.remove(currentUid)
                }
            }
            LiveNetworkQuality.BAD -> {
                if (!liveModel.badNetworkList.contains(currentUid)) {
                    liveModel.badNetworkList.add(currentUid)
                }
            }
            LiveNetworkQuality.UNKNOWN -> {
                // UNKNOWN marks a uid as bad only when it is not muted. For example, a muted uid 7
                // reported as UNKNOWN stays out of the list.
                if (!liveModel.muteList.contains(currentUid) && !liveModel.badNetworkList.contains(currentUid)) {
                    liveModel.badNetworkList.add(currentUid)
                }
            }
            else -> {}
        }
    }

    override fun onGuestJoined(uid: Int) {
        liveModel.handlerList.forEach { it.onGuestJoined(uid) }
        // The live info is reloaded so that host and guest data reflect the new guest.
        liveModel.loadLiveInfo()
    }

    override fun onGuestLeft(uid: Int) {
        // The guest's mute and speaking entries are removed before handlers run, while its
        // badNetworkList entry is kept.
        liveModel.muteList.remove(uid)
        liveModel.speakingList.remove(uid)
        liveModel.handlerList.forEach { it.onGuestLeft(uid) }
        liveModel.loadLiveInfo()
    }

    override fun onEditLiveInfo() {
        liveModel.loadLiveInfo()
    }

    override fun onBackToListener() {
        liveModel.handlerList.forEach { it.onBackToListener() }
        liveModel.loadLiveInfo()
    }

    override fun onInviteGuest() {
        // Only the handler at index 0 gets the invite; addFirstHandler places a handler there.
        liveModel.handlerList.firstOrNull()?.onInviteGuest()
    }

    override fun onJoinLive(channelName: String?) {
        liveModel.handlerList.forEach { it.onJoinLive(channelName) }
        // Join time is set after handlers run, and it is the start time that sendLogListenLive
        // later reports.
        liveModel.joinTime = DateTime.now()
    }

    override fun onLeaveLive() {
        // Logging has to come before reset, which clears live and joinTime.
        liveModel.sendLogListenLive(liveModel.live, liveModel.joinTime)
        liveModel.reset()
        liveModel.handlerList.forEach { it.onLeaveLive() }
    }

    override fun onLiveEnd() {
        liveModel.sendLogListenLive(liveModel.live, liveModel.joinTime)
        liveModel.reset()
        liveModel.handlerList.forEach { it.onLiveEnd() }
    }

    override fun onCanceledInvitation() {
        liveModel.handlerList.firstOrNull()?.onCanceledInvitation()
    }

    override fun onConnectionStateChanged(state: Int, reason: Int) {
        // A RECONNECTING state replaces any pending timeout with a new one, so only the latest
        // countdown runs, while CONNECTED or DISCONNECTED cancel it. For example, reconnecting at
        // 0 s and again at 4 s leaves a single callback due at 14 s.
        when (state) {
            ConnectionState.CONNECTION_STATE_RECONNECTING.value -> {
                // This runnable will run if reconnect state does not exit in RETURN_LISTENER_DELAY milliseconds.
                val runnable = DispatchRunnable(liveModel, 2)
                liveModel.runnable?.let { liveModel.connectionEventHandler.removeCallbacks(it) }
                liveModel.runnable = runnable
                liveModel.connectionEventHandler.postDelayed(
                    runnable,
                    LiveModel.RETURN_LISTENER_DELAY
                )
            }
            ConnectionState.CONNECTION_STATE_CONNECTED.value,
            ConnectionState.CONNECTION_STATE_DISCONNECTED.value -> {
                liveModel.runnable?.let {
                    liveModel.connectionEventHandler.removeCallbacks(it)
                    liveModel.runnable = null
                }
            }
            else -> {
            }
        }
    }

    override fun onChannelMessageReceived(message: String, uid: String) {
        liveModel.handlerList.forEach { it.onChannelMessageReceived(message, uid) }
    }

    companion object {
        /**
         * Returns to listener after a reconnect that did not finish in time.
         */
        @JvmStatic
        fun resetConnectionState(liveModel: LiveModel) {
            // Clearing runnable afterwards marks that no timeout is pending, so a later state
            // change has nothing to cancel.
            liveModel.liveManager?.returnToListener()
            liveModel.runnable = null
        }
    }
}
