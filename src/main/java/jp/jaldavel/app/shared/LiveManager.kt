/*
 * Coordinates one live room session across an Agora real-time engine and an RTM messaging client,
 * with a single shared LiveManager and a single shared ILiveEventHandler kept in the companion. A
 * Role field acts as a state machine: startLive moves NONE to HOST, startEditLiveInfo moves NONE
 * to EDITING, joinLive sets LISTENER, invitations and engine role changes move a listener through
 * INVITED to GUEST and back, and switchLive passes through SWITCHING. Each entry point first
 * fetches tokens through AgoraTokenAPI, then logs in to RTM and joins a channel, and configures
 * and joins the engine channel. Engine and RTM callbacks update the role and forward to the
 * handler. Peer messages carry LiveEventName values between host and listeners, and channels named
 * with a "_waiting" suffix announce edits and the start to waiting viewers.
 */
package jp.jaldavel.app.shared

import java.util.ConcurrentModificationException
import jp.jaldavel.app.shared.LiveManager.Companion.Role
import jp.jaldavel.app.shared.agora.AgoraConstants
import jp.jaldavel.app.shared.agora.AgoraEngine
import jp.jaldavel.app.shared.agora.LiveStartResultCode
import jp.jaldavel.app.shared.agora.RtcEngineConfigWrapper
import jp.jaldavel.app.shared.agora.RtmLoginResultCode
import jp.jaldavel.app.shared.data.model.AgoraTokenAPI
import jp.jaldavel.app.shared.data.model.Token
import jp.jaldavel.app.shared.data.remote.AgoraTokenAPIClient
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.rtm.AgoraCallback
import app.rtm.AgoraPaths
import app.rtm.AudioVolumeInfo
import app.rtm.RtmEventListener
import app.rtm.RtmManager

/**
 * context is passed unchanged to AgoraPaths, the engine config and RTM. liveId starts as the
 * constructor value and is overwritten by joinLive, startLive and switchLive, so methods that read
 * it later use the latest live.
 */
class LiveManager(
    private val context: Any?,
    private var liveId: String,
) {
    companion object {
        /**
         * Holds the one LiveManager shared by every caller; destroy resets it to null so the next
         * getOrCreate builds a new one.
         */
        private var instance: LiveManager? = null
        /**
         * Shared by both RTM listeners and the engine callback object. joinLive and startLive set
         * it and destroy clears it, so events that arrive before a join or after destroy are
         * dropped by the safe calls.
         */
        private var eventHandler: ILiveEventHandler? = null
        /**
         * Only the first call's arguments take effect: while an instance exists, later calls
         * return it unchanged even if they pass a different liveId or context.
         */
        fun getOrCreate(context: Any? = null, liveId: String): LiveManager {
            if (instance == null) {
                instance = LiveManager(context, liveId)
            }
            return instance!!
        }

        /**
         * The engine is destroyed in a coroutine on the token client's dispatcher, so it may
         * finish after this function returns, while the RTM release runs synchronously on the
         * caller's thread. A ConcurrentModificationException from the release goes to onError and
         * other exceptions propagate. The finally block clears the instance and the handler in
         * every case.
         */
        fun destroy(onError: ((e: Exception) -> Unit)? = null) {
            GlobalScope.launch(AgoraTokenAPIClient().dispatcher()) {
                AgoraEngine.destroy()
            }
            try {
                instance?.rtmClient?.release()
            } catch (e: ConcurrentModificationException) {
                onError?.invoke(e)
            } finally {
                if (instance != null) {
                    instance = null
                    eventHandler = null
                }
            }
        }

        /**
         * Declaration order matters: stopHosting subtracts the ordinal from a result code, so
         * inserting or reordering entries changes the codes it returns.
         */
        enum class Role {
            NONE,
            EDITING,
            HOST,
            LISTENER,
            SWITCHING,
            INVITED,
            GUEST
        }
    }
    /**
     * Set by joinLive. It is read when this user's own mute or role events are reported and when
     * switchLive rejoins the engine.
     */
    private var userId: Int? = null
    /**
     * Peer id of the host. isFromHost, the listener-side sends and the engine join and offline
     * handling compare against it; while it is null, no peer message counts as coming from the
     * host.
     */
    private var hostUserId: Int? = null
    /**
     * Last tokens stored by joinLive, startLive or switchLive. onTokenExpired renews RTM with the
     * RTM value stored here rather than fetching new tokens.
     */
    private var token: Token? = null
    private var rtmClient: RtmManager? = null
    /**
     * Starts at NONE. Every public method except waitLive, exitWaitingChannel, getLiveDirectory
     * and checkEngineStatus checks it before acting, and the callbacks move it between states.
     */
    private var role: Role = Role.NONE
    /**
     * Computed once at construction from the initial liveId, so later liveId changes do not move
     * the RTM log. When the directory lookup returns null, no log file is set.
     */
    private val rtmLogPath: String? = if (AgoraPaths.getLogDirectory(context, liveId) != null) {
        AgoraPaths.getLogDirectory(context, liveId) + "/agora_rtm.log"
    } else {
        null
    }
    /**
     * Listener used by joinLive and startLive; startEditLiveInfo and waitLive build their own
     * listeners instead.
     */
    private val rtmEventListener = object : RtmEventListener() {
        // Only the EDIT_LIVE_INFO text is handled, and it is forwarded as onJoinSuccess; any other
        // channel message is ignored.
        override fun onChannelMessageReceived(channelName: String, message: String, userId: String) {
            when (message) {
                LiveEventName.EDIT_LIVE_INFO.value -> {
                    eventHandler?.onJoinSuccess()
                }
            }
        }

        override fun onMemberCountUpdated(channelName: String, count: Int) {
            eventHandler?.onRemoteAudio(count)
        }

        override fun onMemberJoined(channelName: String, userId: String) {
            // Only the host reports joins, and channels whose name contains "_waiting" are
            // skipped, so only joins in the main live channel reach the handler as onNetworkStats.
            // userId.toLong() throws NumberFormatException for a non-numeric id.
            if (role == Role.HOST && !channelName.contains("_waiting")) {
                eventHandler?.onNetworkStats(userId.toLong())
            }
        }

        override fun onMemberLeft(channelName: String, userId: String) {
            // Same filter as onMemberJoined: only the host and only non-waiting channels; the
            // departure is forwarded as onRtcStats.
            if (role == Role.HOST && !channelName.contains("_waiting")) {
                eventHandler?.onRtcStats(userId.toLong())
            }
        }

        override fun onPeersOnlineStatusChanged(map: Map<String, Int>?) {}

        // fromValue maps the text to a LiveEventName. INVITE, CANCELED_INVITE,
        // RETURN_GUEST_TO_LISTENER, MUTE and UN_MUTE are obeyed only when the sender is the host,
        // while hand signals, rejections, stamps and letters are forwarded from any peer.
        // peerId.toInt() throws NumberFormatException for a non-numeric peer.
        override fun onMessageReceived(message: String, peerId: String) {
            when (LiveEventName.fromValue(message)) {
                LiveEventName.HANDS_UP -> {
                    eventHandler?.onRemoteVideo(uid = peerId.toInt())
                }

                LiveEventName.HANDS_DOWN -> {
                    eventHandler?.onUserJoined(uid = peerId.toInt())
                }

                LiveEventName.INVITE -> {
                    if (isFromHost(peerId)) {
                        onInvited()
                    }
                }

                LiveEventName.CANCELED_INVITE -> {
                    if (isFromHost(peerId)) {
                        onCanceledInvite()
                    }
                }

                LiveEventName.REJECT -> {
                    eventHandler?.onVideoStateChanged(peerId.toInt())
                }

                LiveEventName.RETURN_GUEST_TO_LISTENER -> {
                    if (isFromHost(peerId)) {
                        onReturnToListener()
                    }
                }

                LiveEventName.MUTE -> {
                    if (isFromHost(peerId)) {
                        setGuestMuted(true)
                    }
                }

                LiveEventName.UN_MUTE -> {
                    if (isFromHost(peerId)) {
                        setGuestMuted(false)
                    }
                }

                LiveEventName.STAMP -> {
                    eventHandler?.onBackToListener()
                }

                LiveEventName.LETTER -> {
                    eventHandler?.onLocalVideo(peerId.toInt())
                }

                else -> {
                    eventHandler?.onErrorOccurred(
                        "unknown P2P message: $message ,peerId $peerId"
                    )
                }
            }
        }

        override fun onConnectionStateChanged(state: Int, reason: Int) {}

        // Renews with the same RTM token kept in the token field; nothing is fetched here, and if
        // no token has been stored yet, no renewal happens.
        override fun onTokenExpired() {
            token?.let {
                rtmClient?.renewToken(it.rtmTokenValue)
            }
        }
    }
    /**
     * Built during construction, so the engine exists before any start or join. The callback
     * object forwards most engine events to the private handlers below or straight to the shared
     * eventHandler.
     */
    private val rtcEngine: AgoraEngine =
        AgoraEngine.getOrCreateInstance(
            config = RtcEngineConfigWrapper(
                context = context,
                appId = "YOUR_AGORA_APP_ID",
                eventHandler = object : AgoraCallback {
                    override fun onLeaveChannel() {
                        this@LiveManager.onLeaveChannel()
                    }

                    override fun onAudioVolumeIndication(
                        speakers: List<AudioVolumeInfo>?,
                        totalVolume: Int
                    ) {
                        this@LiveManager.onVolumeIndication(speakers, totalVolume)
                    }

                    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
                        this@LiveManager.onJoinChannelSuccess(channel)
                    }

                    override fun onClientRoleChanged(
                        oldRole: Int,
                        newRole: Int
                    ) {
                        this@LiveManager.onClientRoleChanged(oldRole, newRole)
                    }

                    override fun onNetworkQualityChanged(quality: Int) {
                        // NetworkQuality.fromValue converts the raw engine integer before it is
                        // forwarded.
                        eventHandler?.onNetworkQualityChanged(AgoraConstants.NetworkQuality.fromValue(quality))
                    }

                    override fun onLastmileQuality(quality: Int) {
                        eventHandler?.onLastmileQuality(quality)
                    }

                    override fun onUserOffline(uid: Int, reason: Int) {
                        this@LiveManager.onRemoteUserOffline(uid, reason)
                    }

                    override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
                        eventHandler?.onQualityUpdated(
                            uid,
                            AgoraConstants.NetworkQuality.fromValue(txQuality),
                            AgoraConstants.NetworkQuality.fromValue(rxQuality)
                        )
                    }

                    override fun onRejoinChannel(result: Int) {
                        // A result of 0 restores the default speakerphone route after a rejoin;
                        // any other result leaves the route unchanged.
                        if (result == 0) {
                            rtcEngine.setDefaultSpeakerphoneRoute(true)
                        }
                    }

                    override fun onUserJoined(uid: Int, elapsed: Int) {
                        this@LiveManager.onRemoteUserJoined(uid)
                    }

                    override fun onConnectionStateChanged(state: Int, reason: Int) {
                        this@LiveManager.onConnectionStateChanged(state, reason)
                    }

                    override fun onVolumeIndicationRaw(
                        uid1: Int,
                        volume: Int,
                        vad: Int,
                        spat: Int
                    ) {
                        eventHandler?.onVolumeIndication(
                            uid1, volume, vad, spat
                        )
                    }
                    override fun onJoinChannel(channel: String, uid: Int, elapsed: Int) {
                        eventHandler?.onJoinChannel(channel, uid, elapsed)
                    }
                    override fun onUserMuteAudio(uid: Int, muted: Boolean) {
                        this@LiveManager.onRemoteAudioStateChanged(uid, muted)
                    }

                    override fun onRtcStats(liveRtcStats: LiveRtcStats) {
                        eventHandler?.onEvent(liveRtcStats)
                    }
                },
                logConfig = RtcEngineConfigWrapper.LogConfig(
                    filePath = if (AgoraPaths.getLogDirectory(context, liveId) != null) {
                        AgoraPaths.getLogDirectory(context, liveId) + "/agora_rtc.log"
                    } else {
                        null
                    }
                )
            )
        )
    /**
     * Compares string forms, so host id 42 matches only peer "42". A null hostUserId never
     * matches, because null is not equal to any String.
     */
    private fun isFromHost(peerId: String): Boolean {
        return hostUserId?.toString() == peerId
    }

    /**
     * A speaker counts as active when its volume is above 25: volume 30 reports true and volume 25
     * reports false. A null list reports nothing, and totalVolume is not used.
     */
    private fun onVolumeIndication(speakers: List<AudioVolumeInfo>?, totalVolume: Int) {
        speakers?.forEach { speaker ->
            eventHandler?.onAudioMuted(speaker.uid, speaker.volume > 25)
        }
    }

    /**
     * Reacts only while the local role is GUEST or INVITED, so role changes seen as host or as a
     * plain listener are ignored. acceptInvite's setClientRole(1) lands here, and this is where
     * the role becomes GUEST.
     */
    private fun onClientRoleChanged(oldRole: Int, newRole: Int) {
        when (role) {
            Role.GUEST, Role.INVITED -> {
                when (newRole) {
                    // back to a listener
                    2 -> {
                        role = Role.LISTENER
                    }

                    // promoted to a guest speaker, starting muted
                    1 -> {
                        role = Role.GUEST
                        // The user's own id is reported through onUserOffline; then the local
                        // stream starts muted and the handler hears onVideoMuted(true) for that
                        // id. A null userId skips both reports but the stream is still muted.
                        userId?.let { eventHandler?.onUserOffline(it) }
                        if (role == Role.GUEST) {
                            rtcEngine.muteLocalAudioStream(true)
                            userId?.let { eventHandler?.onVideoMuted(it, true) }
                        }
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * The role check runs before the handler is notified, so stopHosting has already been
     * requested when onConnectionChanged arrives. Every state change reaches the handler, whatever
     * the role.
     */
    private fun onConnectionStateChanged(state: Int, reason: Int) {
        when (role) {
            Role.HOST -> {
                // state 5 with reason 3 ends the host's broadcast
                if (state == 5 && reason == 3) {
                    stopHosting()
                }
            }

            else -> {}
        }
        eventHandler?.onConnectionChanged(state, reason)
    }

    /**
     * Wired to the engine's leave callback. A host reports onTokenExpired and other roles report
     * onMuteChanged; both then leave the RTM channel for the current liveId, log out and call
     * destroy. During SWITCHING a leave tears nothing down and sends no event.
     */
    private fun onLeaveChannel() {
        val channel: String = this@LiveManager.liveId
        when (role) {
            Role.HOST -> {
                eventHandler?.onTokenExpired()
                rtmClient?.leaveChannel(channel)
                rtmClient?.logout()
                // destroy is called without onError here, so a ConcurrentModificationException
                // from the RTM release is caught and dropped.
                destroy()
            }

            Role.SWITCHING -> {}
            else -> {
                eventHandler?.onMuteChanged()
                rtmClient?.leaveChannel(channel)
                rtmClient?.logout()
                destroy()
            }
        }
    }

    /**
     * Example with hostUserId 42: uid 42 going offline reports onTokenExpired and leaves the
     * engine channel, while uid 7 reports onUserMuted(7). With hostUserId null, every uid takes
     * the onUserMuted path.
     */
    private fun onRemoteUserOffline(uid: Int, reason: Int) {
        when (hostUserId) {
            null -> {
                eventHandler?.onUserMuted(uid)
            }

            uid -> {
                eventHandler?.onTokenExpired()
                rtcEngine.leaveChannel()
            }

            else -> {
                eventHandler?.onUserMuted(uid)
            }
        }
    }

    /**
     * Only an INVITED user falls back to LISTENER and hears onCallEnd; a cancel that arrives after
     * the invite was accepted or rejected is ignored.
     */
    private fun onCanceledInvite() {
        when (role) {
            Role.INVITED -> {
                role = Role.LISTENER
                eventHandler?.onCallEnd()
            }

            else -> {}
        }
    }

    /**
     * Only a plain LISTENER can be invited, and the handler is told through onLeaveChannel. An
     * invite that reaches a guest or an already invited user is ignored.
     */
    private fun onInvited() {
        when (role) {
            Role.LISTENER -> {
                role = Role.INVITED
                eventHandler?.onLeaveChannel()
            }

            else -> {}
        }
    }

    /**
     * A host join reports onReconnect, and a completed switch returns SWITCHING to LISTENER. Every
     * non-host join reports onWarning with the channel name, or an empty string when the name is
     * null.
     */
    private fun onJoinChannelSuccess(s: String?) {
        when (role) {
            Role.HOST -> {
                eventHandler?.onReconnect()
            }

            Role.SWITCHING -> {
                role = Role.LISTENER
                eventHandler?.onWarning(s.orEmpty())
            }

            else -> {
                eventHandler?.onWarning(s.orEmpty())
            }
        }
    }

    private fun onRemoteAudioStateChanged(uid: Int, muted: Boolean) {
        eventHandler?.onVideoMuted(uid, muted)
    }

    /**
     * Host-requested counterpart of returnToListener. Only a GUEST drops to client role 2; on
     * result 0 the handler hears onCallStart before the role becomes LISTENER, while a nonzero
     * code leaves the role GUEST and is reported as an error.
     */
    private fun onReturnToListener() {
        when (role) {
            Role.GUEST -> {
                val code = rtcEngine.setClientRole(2)
                if (code == 0) {
                    eventHandler?.onCallStart()
                    role = Role.LISTENER
                } else {
                    eventHandler?.onErrorOccurred("returnListener: $code")
                }
            }

            else -> {}
        }
    }

    /**
     * Host mute requests affect only a GUEST: the local stream is muted or unmuted, and the user's
     * own id is reported through onVideoMuted.
     */
    private fun setGuestMuted(muted: Boolean) {
        when (role) {
            Role.GUEST -> {
                rtcEngine.muteLocalAudioStream(muted)
                userId?.let { eventHandler?.onVideoMuted(it, muted) }
            }

            else -> {}
        }
    }

    /**
     * Mirror of onRemoteUserOffline: the host joining is silent, and any other uid, or every uid
     * when hostUserId is null, is reported through onUserOffline.
     */
    private fun onRemoteUserJoined(uid: Int) {
        when (hostUserId) {
            null -> {
                eventHandler?.onUserOffline(uid)
            }

            uid -> {}
            
            else -> {
                eventHandler?.onUserOffline(uid)
            }
        }
    }

    /**
     * Host-side sends such as this one are blocked only for LISTENER and GUEST, so NONE, EDITING,
     * INVITED and SWITCHING can still send whenever an RTM client exists.
     */
    fun sendCancelInvite(uid: Int) {
        when (role) {
            Role.LISTENER, Role.GUEST -> { }
            else -> {
                rtmClient?.sendPeerMessage(
                    uid = uid.toString(),
                    message = LiveEventName.CANCELED_INVITE.value
                )
            }
        }
    }

    /**
     * Any nonnegative result from starting the probe counts as success, and a negative code maps
     * to AGORA_ERR_FAILED.
     */
    fun checkEngineStatus(): LiveResultCode {
        val code = rtcEngine.startLastmileProbeTest()
        return if (code >= 0) {
            LiveResultCode.SUCCESS
        } else {
            LiveResultCode.AGORA_ERR_FAILED
        }
    }

    /**
     * Outside HOST it returns ILLEGAL_ROLE.value minus the role ordinal without touching the
     * engine; for example, a LISTENER (ordinal 3) gets ILLEGAL_ROLE.value - 3. As host it returns
     * the engine's leaveChannel code, and the teardown is left to onLeaveChannel.
     */
    fun stopHosting(): Int {
        if (role != Role.HOST) {
            return LiveResultCode.ILLEGAL_ROLE.value - role.ordinal
        }

        return rtcEngine.leaveChannel()
    }

    /**
     * Works in any role. The client reference is dropped and the role reset to NONE right after
     * logout is requested, without waiting for either callback, so a new start can begin while the
     * logout is still pending.
     */
    fun exitWaitingChannel(
        onSuccess: (() -> Unit)? = null,
        onFailure: ((error: String) -> Unit)? = null,
    ) {
        rtmClient?.logout(
            { onSuccess?.invoke() },
            { onFailure?.invoke(it) }
        )
        rtmClient = null
        role = Role.NONE
    }

    fun getLiveDirectory(): String? {
        return AgoraPaths.getLogDirectory(context, liveId)
    }

    /**
     * Listener-side signals go only to hostUserId and only from LISTENER or GUEST; with no host id
     * or no RTM client, nothing is sent.
     */
    fun sendHandsDown() {
        when (role) {
            Role.LISTENER, Role.GUEST -> {
                hostUserId?.let {
                    rtmClient?.sendPeerMessage(
                        it.toString(),
                        LiveEventName.HANDS_DOWN.value
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * Same gating as sendHandsDown; the host's shared listener forwards HANDS_UP as onRemoteVideo.
     */
    fun sendHandsUp() {
        when (role) {
            Role.LISTENER, Role.GUEST -> {
                hostUserId?.let {
                    rtmClient?.sendPeerMessage(
                        it.toString(),
                        LiveEventName.HANDS_UP.value
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * Same gating as sendCancelInvite; the receiving listener accepts INVITE only from its stored
     * host id.
     */
    fun sendInvite(uid: Int) {
        when (role) {
            Role.LISTENER, Role.GUEST -> {}
            else -> {
                rtmClient?.sendPeerMessage(
                    uid = uid.toString(),
                    message = LiveEventName.INVITE.value
                )
            }
        }
    }

    /**
     * A HOST call is ignored, and any other role, including an existing listener session, is
     * overwritten: the handler, role, ids and liveId are set before tokens are fetched. The chain
     * is token fetch, RTM login, RTM channel join, then engine setup and join, and each failure is
     * reported through onErrorOccurred without undoing the role. Token expiry is (startTimestamp +
     * 30) * 60, so 15 gives 2700.
     */
    fun joinLive(
        userId: Int,
        liveId: String,
        hostUserId: Int,
        startTimestamp: Long,
        authValue: String,
        eventHandler: ILiveEventHandler,
    ) {
        when (role) {
            Role.HOST -> {
                return
            }

            else -> {
                Companion.eventHandler = eventHandler
                role = Role.LISTENER
                this@LiveManager.userId = userId
                this@LiveManager.liveId = liveId
                this@LiveManager.hostUserId = hostUserId
                AgoraTokenAPI().fetchTokens(
                    liveId = liveId,
                    userId = userId.toString(),
                    expireTime = (startTimestamp + 30) * 60,
                    authValue = authValue,
                    platform = AgoraTokenAPI.Platform.PLAYER,
                    callback = { token ->
                        this@LiveManager.token = token
                        rtmClient = RtmManager.getOrCreate(
                            _handler = rtmEventListener,
                            context = context,
                            appId = "YOUR_AGORA_APP_ID"
                        )
                        rtmClient?.let { client ->
                            client.login(
                                token = token.rtmTokenValue,
                                uid = userId.toString(),
                                onSuccess = {
                                    client.joinChannel(
                                        channelName = liveId,
                                        onSuccess = {
                                            rtcEngine.setChannelProfile(1)
                                            // join as a listener
                                            rtcEngine.setClientRole(2)
                                            rtcEngine.setDefaultAudioRouteToSpeakerphone(true)
                                            rtcEngine.enableAutoFallback()
                                            val code = rtcEngine.joinChannelWithInfo(
                                                token.rtcTokenValue,
                                                liveId,
                                                "",
                                                userId
                                            )
                                            if (code != 0) {
                                                // A failed engine join is only reported: volume
                                                // indication is still enabled on the next line, and
                                                // the RTM login and channel join stay in place.
                                                Companion.eventHandler?.onErrorOccurred("joinChannel failed. code: $code")
                                            }
                                            rtcEngine.enableAudioVolumeIndication(200, 3, true)
                                        },
                                        onFailure = { errorCode ->
                                            Companion.eventHandler?.onErrorOccurred(errorCode.toString())
                                        },
                                    )
                                },
                                onFailure = { errorInfo ->
                                    Companion.eventHandler?.onErrorOccurred(errorInfo.toString())
                                }
                            )
                        }
                    },
                    error = { error ->
                        Companion.eventHandler?.onErrorOccurred(error.message ?: "Failed fetch Agora Token")
                    }
                )
            }
        }
    }

    /**
     * Acts only for LISTENER or GUEST. The engine leave, RTM channel leave and logout are issued
     * in that order, and destroy follows immediately.
     */
    fun leaveLive() {
        when (role) {
            Role.LISTENER, Role.GUEST -> {
                rtcEngine.leaveChannel()
                rtmClient?.leaveChannel(liveId)
                rtmClient?.logout()
                destroy()
            }

            else -> {}
        }
    }

    /**
     * Muting is refused only for LISTENER; every other role, including NONE, passes the flag to
     * the engine.
     */
    fun setLocalAudioMuted(isMuted: Boolean) {
        when (role) {
            Role.LISTENER -> {}
            else -> rtcEngine.muteLocalAudioStream(isMuted)
        }
    }

    /**
     * Sends EDIT_LIVE_INFO on the current liveId channel, where the shared listener forwards it as
     * onJoinSuccess; unlike notifyEditLiveInfo, it uses the main channel, not the waiting one.
     */
    fun sendEditLiveInfo() {
        when (role) {
            Role.LISTENER, Role.GUEST -> {}
            else -> {
                liveId.let {
                    rtmClient?.sendChannelMessage(
                        channelName = it,
                        message = LiveEventName.EDIT_LIVE_INFO.value,
                    )
                }
            }
        }
    }

    /**
     * Host only. The RTM client joins "<liveId>_waiting", sends START there, and leaves on both
     * the success and the failure callback, with each leave launched on the token client's
     * dispatcher; if the join fails, nothing is sent.
     */
    fun notifyLiveStart() {
        when (role) {
            Role.HOST -> { }
            else -> return
        }
        val channel = "${liveId}_waiting"
        rtmClient?.let { client ->
            client.joinChannel(
                channelName = channel,
                onSuccess = {
                    // leave the waiting channel once the start notice is sent, whether it succeeded or not
                    client.sendChannelMessage(
                        channel,
                        LiveEventName.START.value,
                        {
                            GlobalScope.launch(AgoraTokenAPIClient().dispatcher()) {
                                client.leaveChannel(channel)
                            }
                        },
                        {
                            GlobalScope.launch(AgoraTokenAPIClient().dispatcher()) {
                                client.leaveChannel(channel)
                            }
                        }
                    )
                }
            )
        }
    }

    /**
     * Only INVITED. The role returns to LISTENER before REJECT is sent, so it changes even when no
     * host id or RTM client exists to carry the message.
     */
    fun rejectInvite() {
        when (role) {
            Role.INVITED -> {}
            else -> return
        }
        role = Role.LISTENER
        hostUserId?.let {
            rtmClient?.sendPeerMessage(
                it.toString(),
                LiveEventName.REJECT.value,
            )
        }
    }

    /**
     * Host-side send; the receiving guest acts on it in onReturnToListener only if it comes from
     * its host.
     */
    fun sendReturnGuestToListener(uid: Int) {
        when (role) {
            Role.LISTENER, Role.GUEST -> {}
            else -> {
                rtmClient?.sendPeerMessage(
                    uid.toString(),
                    LiveEventName.RETURN_GUEST_TO_LISTENER.value
                )
            }
        }
    }

    /**
     * Self-initiated return, for a GUEST only, to client role 2. On result 0 the user's own id is
     * reported through onUserMuted before the role becomes LISTENER; a nonzero code keeps the role
     * GUEST.
     */
    fun returnToListener() {
        when (role) {
            Role.GUEST -> {}
            else -> return
        }
        val code = rtcEngine.setClientRole(2)
        if (code == 0) {
            userId?.let { eventHandler?.onUserMuted(it) }
            role = Role.LISTENER
        } else {
            eventHandler?.onErrorOccurred("returnListener: $code")
        }
    }

    /**
     * Only from LISTENER or GUEST and only to the stored host; the host's listener forwards LETTER
     * as onLocalVideo.
     */
    fun sendLetter() {
        when (role) {
            Role.LISTENER, Role.GUEST -> {}
            else -> return
        }
        hostUserId?.let {
            rtmClient?.sendPeerMessage(
                it.toString(),
                LiveEventName.LETTER.value
            )
        }
    }

    /**
     * Same gating as sendLetter; STAMP reaches the host's handler as onBackToListener.
     */
    fun sendStamp() {
        when (role) {
            Role.LISTENER, Role.GUEST -> {}
            else -> return
        }
        hostUserId?.let {
            rtmClient?.sendPeerMessage(
                it.toString(),
                LiveEventName.STAMP.value
            )
        }
    }

    /**
     * Host-side send. The guest obeys MUTE or UN_MUTE in setGuestMuted only if the message comes
     * from its host and its role is GUEST.
     */
    fun sendMuteState(uid: Int, muted: Boolean) {
        when (role) {
            Role.LISTENER, Role.GUEST -> {}
            else -> {
                rtmClient?.sendPeerMessage(
                    uid.toString(),
                    (if (muted) LiveEventName.MUTE else LiveEventName.UN_MUTE).value
                )
            }
        }
    }

    /**
     * Only from NONE. A recorder token is fetched with expiry (pastedMinutes + 30) * 60, so 10
     * gives 2400 seconds. A separate RTM client, whose listener only renews the token, logs in and
     * joins "<liveId>_waiting". The role becomes EDITING only after onSuccess returns, so a
     * notifyEditLiveInfo call made synchronously inside onSuccess still sees NONE and sends
     * nothing. The token and liveId fields are not updated here.
     */
    fun startEditLiveInfo(
        userId: Int,
        liveId: String,
        pastedMinutes: Long,
        authValue: String,
        onSuccess: () -> Unit,
        onError: (errorMsg: String) -> Unit,
    ) {
        when (role) {
            Role.NONE -> {}
            else -> return
        }
        AgoraTokenAPI().fetchTokens(
            liveId = liveId,
            userId = userId.toString(),
            expireTime = (pastedMinutes + 30) * 60,
            platform = AgoraTokenAPI.Platform.RECORDER,
            authValue = authValue,
            callback = { token ->
                rtmClient = RtmManager.getOrCreate(
                    _handler = object : RtmEventListener() {
                        override fun onChannelMessageReceived(channelName: String, message: String, userId: String) {}
                        override fun onMemberCountUpdated(channelName: String, count: Int) {}
                        override fun onMemberJoined(channelName: String, userId: String) {}
                        override fun onMemberLeft(channelName: String, userId: String) {}
                        override fun onPeersOnlineStatusChanged(map: Map<String, Int>?) {}
                        override fun onMessageReceived(message: String, peerId: String) {}
                        override fun onConnectionStateChanged(state: Int, reason: Int) {}
                        // Renews with the token captured by this fetch, not with the token field.
                        override fun onTokenExpired() {
                            rtmClient?.renewToken(token.rtmTokenValue)
                        }
                    },
                    context = context,
                    appId = "YOUR_AGORA_APP_ID"
                )
                rtmClient?.let { client ->
                    rtmLogPath?.let { path -> client.setLogFile(path) }
                    client.login(
                        token = token.rtmTokenValue,
                        uid = userId.toString(),
                        onSuccess = {
                            client.joinChannel(
                                channelName = "${liveId}_waiting",
                                onSuccess = {
                                    onSuccess.invoke()
                                    role = Role.EDITING
                                },
                                onFailure = { errorCode ->
                                    onError.invoke("Failed rtm create and join channel. code:".plus(errorCode))
                                }
                            )
                        },
                        onFailure = { errorInfo ->
                            onError.invoke("Failed rtm login. code:".plus(errorInfo))
                        }
                    )
                }
            },
            error = { error ->
                onError.invoke(error.message ?: "Failed fetch Agora Token")
            }
        )
    }

    /**
     * Only from NONE. The role is set to HOST and the shared RTM client is created before the
     * token fetch, so a second call during the fetch is ignored. A token error or a failed engine
     * join resets the role to NONE, while RTM login or channel failures report through onError and
     * leave the role HOST. onError receives a LiveStartResultCode value plus the engine or RTM
     * code, or 0 for a token error.
     */
    fun startLive(
        userId: Int,
        liveId: String,
        pastedMinutes: Long,
        authValue: String,
        eventHandler: ILiveEventHandler,
        onSuccess: () -> Unit,
        onError: (resultCode: Int, errorCode: Int) -> Unit,
    ) {
        when (role) {
            Role.NONE -> {}
            else -> return
        }
        Companion.eventHandler = eventHandler
        role = Role.HOST
        this@LiveManager.liveId = liveId
        rtmClient = RtmManager.getOrCreate(
            _handler = rtmEventListener,
            context = context,
            appId = "YOUR_AGORA_APP_ID"
        )
        rtmLogPath?.let { path -> rtmClient?.setLogFile(path) }
        // Example: pastedMinutes 10 gives (10 + 30) * 60 = 2400 seconds.
        val expirationTimeInSeconds = (pastedMinutes + 30) * 60
        AgoraTokenAPI().fetchTokens(
            liveId = liveId,
            userId = userId.toString(),
            expireTime = expirationTimeInSeconds,
            authValue = authValue,
            platform = AgoraTokenAPI.Platform.RECORDER,
            callback = { token ->
                this@LiveManager.token = token
                rtcEngine.setUp()
                rtcEngine.setChannelProfile(1)
                // join as the broadcasting host
                rtcEngine.setClientRole(1)
                rtcEngine.setDefaultAudioRouteToSpeakerphone(true)
                rtcEngine.enableAutoFallback()
                val code = rtcEngine.joinChannelWithInfo(
                    token.rtcTokenValue,
                    liveId,
                    "",
                    userId
                )
                if (code != 0) {
                    // The RTM login is skipped when the engine join fails, and onError receives
                    // the raw join code as its second argument.
                    role = Role.NONE
                    onError.invoke(LiveStartResultCode.ERE_RTC_JOIN_CHANNEL.value, code)
                } else {
                    rtcEngine.enableAudioVolumeIndication(200, 3, true)
                    rtmClient?.let { client ->
                        client.login(
                            token = token.rtmTokenValue,
                            uid = userId.toString(),
                            onSuccess = {
                                client.joinChannel(
                                    channelName = liveId,
                                    onSuccess = { onSuccess.invoke() },
                                    onFailure = { errorCode ->
                                        onError.invoke(LiveStartResultCode.ERR_RTM_JOIN.value, errorCode)
                                    }
                                )
                            },
                            onFailure = { errorCode ->
                                // an existing login still lets the host join the channel
                                if (RtmLoginResultCode.fromDetailCode(errorCode) == RtmLoginResultCode.LOGIN_ERR_ALREADY_LOGIN) {
                                    client.joinChannel(
                                        channelName = liveId,
                                        onSuccess = { onSuccess.invoke() },
                                        onFailure = { joinErrorCode ->
                                            onError.invoke(LiveStartResultCode.ERR_RTM_JOIN.value, joinErrorCode)
                                        }
                                    )
                                } else {
                                    // Any login failure other than an existing login ends the
                                    // start here, with the role still HOST and the engine already
                                    // joined.
                                    onError.invoke(LiveStartResultCode.ERR_RTM_LOGIN.value, errorCode)
                                }
                            }
                        )
                    }
                }
            },
            error = {
                role = Role.NONE
                onError.invoke(LiveStartResultCode.ERR_GENERATE_TOKEN.value, 0)
            }
        )
    }

    /**
     * Only from LISTENER. The old RTM channel is left and liveId replaced before the token fetch;
     * onJoinChannelSuccess later moves SWITCHING back to LISTENER. If the fetch or the RTM join
     * fails, the error is reported and the role stays SWITCHING, which blocks every method that
     * requires LISTENER. userId here is the field set by joinLive.
     */
    fun switchLive(
        newLiveId: String,
        hostUserId: Int,
        startTimestamp: Long,
        authValue: String,
    ) {
        when (role) {
            Role.LISTENER -> {}
            else -> return
        }
        val previousLiveId: String = liveId
        role = Role.SWITCHING
        this.hostUserId = hostUserId
        rtmClient?.leaveChannel(previousLiveId)
        liveId = newLiveId
        AgoraTokenAPI().fetchTokens(
            liveId = newLiveId,
            userId = userId.toString(),
            expireTime = (startTimestamp + 30) * 60,
            authValue = authValue,
            platform = AgoraTokenAPI.Platform.PLAYER,
            callback = { token ->
                this@LiveManager.token = token
                rtmClient?.joinChannel(
                    channelName = newLiveId,
                    onSuccess = {
                        userId?.let {
                            // Any engine leave callback that arrives while the role is SWITCHING
                            // hits the empty branch of onLeaveChannel, so the session is not
                            // destroyed mid-switch.
                            val code =
                                rtcEngine.resetAndJoinChannel(
                                    token = token.rtcTokenValue,
                                    channelName = newLiveId,
                                    uid = it
                                )
                            // A nonzero code is only reported: the role stays SWITCHING and the
                            // new RTM channel stays joined.
                            if (code != 0) {
                                eventHandler?.onErrorOccurred("switch failed. reason: $code")
                            }
                        } ?: eventHandler?.onErrorOccurred("userId is null")
                    },
                    onFailure = { error ->
                        eventHandler?.onErrorOccurred(error.toString())
                    }
                )
            },
            error = { error ->
                eventHandler?.onErrorOccurred(error.message ?: "Failed fetch Agora Token")
            }
        )
    }

    /**
     * Only in EDITING. The message goes to the waiting channel of the liveId argument, not of the
     * stored field, which startEditLiveInfo does not set.
     */
    fun notifyEditLiveInfo(liveId: String) {
        when (role) {
            Role.EDITING -> {}
            else -> return
        }
        rtmClient?.sendChannelMessage(
            channelName = "${liveId}_waiting",
            message = LiveEventName.EDIT_LIVE_INFO.value,
        )
    }

    /**
     * Only requests client role 1; the role turns GUEST later, in onClientRoleChanged, when the
     * engine reports new role 1.
     */
    fun acceptInvite() {
        when (role) {
            Role.INVITED -> {}
            else -> return
        }
        rtcEngine.setClientRole(1)
    }

    /**
     * Runs in any role and changes neither the role nor the shared handler. The token lasts 24 *
     * 60 * 60 = 86400 seconds. Its RTM client joins "<liveId>_waiting" and calls onChanged for
     * EDIT_LIVE_INFO or START. A successful join is silent, and only failures reach onError.
     */
    fun waitLive(
        userId: Int,
        hostUserId: Int,
        liveId: String,
        authValue: String,
        onChanged: () -> Unit,
        onError: (errorMsg: String) -> Unit,
    ) {
        AgoraTokenAPI().fetchTokens(
            liveId = liveId,
            userId = userId.toString(),
            expireTime = (24 * 60 * 60).toLong(),
            platform = AgoraTokenAPI.Platform.PLAYER,
            authValue = authValue,
            callback = { token ->
                rtmClient = RtmManager.getOrCreate(
                    _handler = object : RtmEventListener() {
                        override fun onChannelMessageReceived(channelName: String, message: String, fromId: String) {
                            // Compares against the hostUserId parameter captured by this call, not
                            // the field, so a sender id of "42" passes only when 42 was passed in.
                            if (fromId != hostUserId.toString()) return
                            when (message) {
                                LiveEventName.EDIT_LIVE_INFO.value, LiveEventName.START.value -> {
                                    onChanged()
                                }
                            }
                        }
                        override fun onMemberCountUpdated(channelName: String, count: Int) {}
                        override fun onMemberJoined(channelName: String, userId: String) {}
                        override fun onMemberLeft(channelName: String, userId: String) {}
                        override fun onPeersOnlineStatusChanged(map: Map<String, Int>?) {}
                        override fun onMessageReceived(message: String, peerId: String) {}
                        override fun onConnectionStateChanged(state: Int, reason: Int) {}
                        override fun onTokenExpired() {
                            rtmClient?.renewToken(token.rtmTokenValue)
                        }
                    },
                    context = context,
                    appId = "YOUR_AGORA_APP_ID"
                )
                rtmClient?.let { client ->
                    client.login(
                        token = token.rtmTokenValue,
                        uid = userId.toString(),
                        onSuccess = {
                            client.joinChannel(
                                channelName = "${liveId}_waiting",
                                onFailure = { error ->
                                    onError.invoke("Failed rtm create and join channel. code:".plus(error))
                                }
                            )
                        },
                        onFailure = { error ->
                            onError.invoke("Failed rtm login. code:".plus(error))
                        }
                    )
                }
            },
            error = { error ->
                onError.invoke(error.message ?: "Failed fetch Agora Token")
            }
        )
    }
}
