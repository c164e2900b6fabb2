/*
 * Connects a listener to a live audio broadcast through two channels: a messaging client
 * (RtmManager) that carries host signalling, and an audio engine (AgoraEngine) that carries the
 * stream. One shared instance comes from getOrCreateInstance. joinLive stores the ids and event
 * handler, fetches tokens, logs the messaging client in and joins its channel, and only then
 * configures and joins the audio channel. Callbacks from both channels go to private companion
 * handlers, which move the instance through the Role states and forward results to the shared
 * eventHandler. The public actions check the current role first and return silently when it does
 * not allow them.
 */
package jp.jaldavel.app.shared

import app.rtm.AgoraCallback
import app.rtm.AudioVolumeInfo
import app.rtm.RtmEventListener
import app.rtm.RtmManager
import jp.jaldavel.app.shared.agora.AgoraConstants
import jp.jaldavel.app.shared.agora.AgoraEngine
import jp.jaldavel.app.shared.agora.RtmLoginResultCode
import jp.jaldavel.app.shared.data.model.AgoraTokenAPI
import jp.jaldavel.app.shared.data.model.Token
import jp.jaldavel.app.shared.data.remote.AgoraTokenAPIClient
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LiveListenerManager(context: Any?) {
    companion object {
        /**
         * Role progression as driven here: NONE before joining and after exitWaitingChannel;
         * LISTENER once joined; INVITED after a host invite; GUEST when the engine reports the
         * broadcaster role; SWITCHING from switchLive until the next successful audio join.
         */
        enum class Role {
            NONE,
            LISTENER,
            SWITCHING,
            INVITED,
            GUEST
        }

        /**
         * Both fields live in the companion, so the handler set by joinLive is shared by every
         * instance and is read by all the static handlers below.
         */
        private var instance: LiveListenerManager? = null
        private var eventHandler: ILiveListenerEventHandler? = null

        /**
         * The context argument is used only when no instance exists yet; later calls return the
         * existing manager and ignore it.
         */
        fun getOrCreateInstance(context: Any? = null): LiveListenerManager {
            if (instance == null) {
                instance = LiveListenerManager(context)
            }
            return instance!!
        }

        /**
         * The engine teardown runs asynchronously on the token client's dispatcher, so it may
         * finish after the fields below are cleared. The instance and handler are cleared only
         * when an instance exists; if none exists, eventHandler keeps its value.
         */
        fun destroy() {
            GlobalScope.launch(AgoraTokenAPIClient().dispatcher()) {
                AgoraEngine.destroy()
            }
            instance?.let {
                this.instance = null
                this.eventHandler = null
            }
        }

        /**
         * Only route value 0 triggers a reset of the speakerphone default; every other route value
         * is left as reported.
         */
        private fun handleAudioRouteChanged(manager: LiveListenerManager, routing: Int) {
            if (routing == 0) {
                manager.agoraEngine.setDefaultSpeakerphoneRoute(true)
            }
        }

        /**
         * Each reported speaker becomes one speaking flag, using a strict threshold: volume 30
         * gives true, while 25 gives false. A null list sends nothing.
         */
        private fun handleAudioVolume(manager: LiveListenerManager, speakers: List<AudioVolumeInfo>?, totalVolume: Int) {
            speakers?.forEach {
                eventHandler?.onAudioVolumeIndication(it.uid, it.volume > 25)
            }
        }

        /**
         * Fed from onClientRoleChanged with the local userId (0 when unset) and the new role, so
         * this tracks the local user's own role. It acts only while INVITED or GUEST. State 2
         * drops to LISTENER. State 1 promotes to GUEST, announces the user's own id as a joined
         * guest and mutes local audio, so a new guest starts muted and the UI sees onMute(true).
         * Other states are ignored.
         */
        private fun handleRemoteJoined(manager: LiveListenerManager, uid: Int, state: Int) {
            if (manager.role != Role.INVITED && manager.role != Role.GUEST) return
            when (state) {
                // audience
                2 -> {
                    manager.role = Role.LISTENER
                }
                // broadcaster
                1 -> {
                    manager.role = Role.GUEST
                    manager.userId?.let { eventHandler?.onGuestJoined(it) }
                    if (manager.role == Role.GUEST) {
                        manager.agoraEngine.muteLocalAudioStream(true)
                        manager.userId?.let { eventHandler?.onMute(it, true) }
                    }
                }
            }
        }

        private fun handleMuteChanged(manager: LiveListenerManager, uid: Int, muted: Boolean) {
            eventHandler?.onMute(uid, muted)
        }

        /**
         * A successful audio join ends a switch by moving SWITCHING back to LISTENER; other roles
         * are left as they are. The joined channel name is forwarded either way.
         */
        private fun handleJoinLive(manager: LiveListenerManager, liveId: String?) {
            if (manager.role == Role.SWITCHING) {
                manager.role = Role.LISTENER
            }
            eventHandler?.onJoinLive(liveId)
        }

        /**
         * Only the host going offline ends the live. Whether the messaging logout succeeds or
         * fails, onLiveEnd fires and the audio channel is left. Any other uid, or any uid while
         * hostUserId is unknown, is reported as a guest leaving.
         */
        private fun handleOnUserOffline(manager: LiveListenerManager, uid: Int, reason: Int) {
            if (manager.hostUserId == null || uid != manager.hostUserId) {
                eventHandler?.onGuestLeft(uid)
            } else {
                manager.rtmClient?.logout(onSuccess = {
                    eventHandler?.onLiveEnd()
                    manager.agoraEngine.leaveChannel()
                }, onFailure = {
                    eventHandler?.onLiveEnd()
                    manager.agoraEngine.leaveChannel()
                })
            }
        }

        /**
         * Does nothing when liveId is unset or a switch is in progress, so a disconnect while
         * switching lives is not treated as leaving. In every other role it notifies the handler,
         * leaves the messaging channel, logs out and tears down the singleton through destroy.
         */
        private fun handleLeaveLive(manager: LiveListenerManager) {
            manager.liveId?.let { liveId ->
                when (manager.role) {
                    Role.SWITCHING -> { }
                    else -> {
                        eventHandler?.onLeaveLive()
                        manager.rtmClient?.leaveChannel(liveId)
                        manager.rtmClient?.logout()
                        destroy()
                    }
                }
            }
        }

        /**
         * Host-driven return to the audience. Only a result of 0 counts as success; on any other
         * result the code is reported and the role stays GUEST.
         */
        private fun handleReturnToListener(manager: LiveListenerManager) {
            if (manager.role == Role.GUEST) {
                // audience
                val result = manager.agoraEngine.setClientRole(2)
                if (result == 0) {
                    eventHandler?.onBackToListener()
                    manager.role = Role.LISTENER
                } else {
                    eventHandler?.onError("returnListener: $result")
                }
            }
        }

        /**
         * Host mute commands apply only to guests; in any other role the message is ignored. After
         * muting, the user's own id is echoed through onMute.
         */
        private fun handleGuestMute(manager: LiveListenerManager, muted: Boolean) {
            if (manager.role == Role.GUEST) {
                manager.agoraEngine.muteLocalAudioStream(muted)
                manager.userId?.let { eventHandler?.onMute(it, muted) }
            }
        }

        /**
         * Every remote state change, whatever its state value, is reported as a guest joining
         * unless it comes from the host.
         */
        private fun handleGuestJoined(manager: LiveListenerManager, uid: Int) {
            if (manager.hostUserId == null || uid != manager.hostUserId) {
                eventHandler?.onGuestJoined(uid)
            }
        }
        /**
         * A cancel counts only while INVITED. Once the user has become a GUEST, a late cancel is
         * ignored.
         */
        private fun handleInviteCanceled(manager: LiveListenerManager) {
            if (manager.role == Role.INVITED) {
                manager.role = Role.LISTENER
                eventHandler?.onCanceledInvitation()
            }
        }

        /**
         * An invite is accepted only from LISTENER; repeated invites while INVITED or GUEST are
         * dropped.
         */
        private fun handleInvited(manager: LiveListenerManager) {
            if (manager.role == Role.LISTENER) {
                manager.role = Role.INVITED
                eventHandler?.onInviteGuest()
            }
        }
    }

    private val context: Any? = context

    /**
     * userId, liveId and hostUserId are set by joinLive, and switchLive replaces liveId and
     * hostUserId. Every host-directed send and message filter reads hostUserId.
     */
    private var userId: Int? = null
    private var liveId: String? = null
    private var hostUserId: Int? = null
    /**
     * Kept so onTokenExpired can renew the messaging session.
     */
    private var token: Token? = null

    /**
     * Stays null until tokens arrive, so sends made before then pass through the null-safe calls
     * and do nothing.
     */
    private var rtmClient: RtmManager? = null

    private var role: Role = Role.NONE

    /**
     * Messages are acted on only when the sender uid string equals the host id. While hostUserId
     * is null, the comparison is against null and every message is dropped.
     */
    private val channelListener = object: RtmEventListener() {
        override fun onMessageSendResult(requestId: Int, errorCode: Int) {
        }

        override fun onChannelMessageReceived(channelName: String, message: String, uid: String) {
            if (uid != this@LiveListenerManager.hostUserId?.toString()) return
            when (message) {
                LiveEventName.EDIT_LIVE_INFO.value -> eventHandler?.onEditLiveInfo()
            }
        }

        // Renews with the stored token value, the same value used at login; no new token is
        // fetched here.
        override fun onTokenExpired() {
            this@LiveListenerManager.token?.let {
                rtmClient?.renewToken(it.rtmTokenValue)
            }
        }

        override fun onAttributesUpdated(attributes: Map<String, Int>?) {
        }

        override fun onMemberJoined(channelName: String, userId: String) {
        }

        override fun onMemberLeft(channelName: String, userId: String) {
        }

        override fun onMemberCountUpdated(channelName: String, memberCount: Int) {
            eventHandler?.onMemberCountUpdated(memberCount)
        }

        // Peer commands from the host are decoded through LiveEventName.fromValue. Any value
        // without a branch, including HANDS_UP-style events, is reported as an error that carries
        // the raw text.
        override fun onMessageReceived(message: String, peerId: String) {
            if (peerId != this@LiveListenerManager.hostUserId?.toString()) return
            val event = LiveEventName.fromValue(message)
            when (event) {
                LiveEventName.INVITE -> handleInvited(this@LiveListenerManager)
                LiveEventName.CANCELED_INVITE -> handleInviteCanceled(this@LiveListenerManager)
                LiveEventName.RETURN_GUEST_TO_LISTENER -> handleReturnToListener(this@LiveListenerManager)
                LiveEventName.MUTE -> handleGuestMute(this@LiveListenerManager, true)
                LiveEventName.UN_MUTE -> handleGuestMute(this@LiveListenerManager, false)
                else -> eventHandler?.onError("unknown P2P message: $message ,peerId $peerId")
            }
        }
    }

    /**
     * Built when the manager is constructed, so engine callbacks can arrive before joinLive runs.
     * Each callback passes this instance to the matching companion handler.
     */
    private val agoraEngine = AgoraEngine.getOrCreateInstanceWithHandler(object: AgoraCallback {
        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) { handleJoinLive(this@LiveListenerManager, channel) }
        override fun onConnectionLost() { handleLeaveLive(this@LiveListenerManager) }
        override fun onLastmileQuality(quality: Int) { }

        // this user's role report (2 audience, 1 broadcaster): the engine's client-role change
        override fun onClientRoleChanged(oldRole: Int, newRole: Int) { handleRemoteJoined(this@LiveListenerManager, userId ?: 0, newRole) }
        override fun onChannelError(channel: String, code: Int, reason: Int) { }

        // Both directions unknown gives UNKNOWN. Both directions below the BAD threshold gives
        // GOOD. Anything else, including only one side being unknown, is compared against the
        // threshold and may come out BAD.
        override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
            val liveQuality: ILiveListenerEventHandler.LiveNetworkQuality =
                if (txQuality == AgoraConstants.NetworkQuality.QUALITY_UNKNOWN.value && rxQuality == AgoraConstants.NetworkQuality.QUALITY_UNKNOWN.value) ILiveListenerEventHandler.LiveNetworkQuality.UNKNOWN
                else if (txQuality < AgoraConstants.NetworkQuality.QUALITY_BAD.value && rxQuality < AgoraConstants.NetworkQuality.QUALITY_BAD.value) ILiveListenerEventHandler.LiveNetworkQuality.GOOD
                else ILiveListenerEventHandler.LiveNetworkQuality.BAD
            eventHandler?.onNetworkQuality(uid, liveQuality)
        }

        override fun onRtcStats(liveRtcStats: LiveRtcStats) { }
        override fun onLocalAudioStats(sentBitrate: Int, sentAudioBytes: Int, txPacketLossRate: Int, rxPacketLossRate: Int) { }

        override fun onRemoteUserStateChanged(uid: Int, state: Int) { handleGuestJoined(this@LiveListenerManager, uid) }
        override fun onUserOffline(uid: Int, reason: Int) { handleOnUserOffline(this@LiveListenerManager, uid, reason) }
        override fun onAudioDeviceStateChanged(deviceState: Int) { }
        override fun onUserMuteAudio(uid: Int, muted: Boolean) { handleMuteChanged(this@LiveListenerManager, uid, muted) }
        override fun onAudioVolumeIndication(uidList: List<AudioVolumeInfo>?, totalVolume: Int) { handleAudioVolume(this@LiveListenerManager, uidList, totalVolume) }
        override fun onConnectionStateChanged(state: Int, reason: Int) {
            eventHandler?.onConnectionStateChanged(state, reason)
        }
        override fun onAudioRouteChanged(routing: Int) { handleAudioRouteChanged(this@LiveListenerManager, routing) }
    }, context, "YOUR_AGORA_APP_ID")

    /**
     * Fire-and-forget: it is sent only as LISTENER or GUEST with a known host, and no result is
     * reported.
     */
    fun sendHandsDown() {
        if (role != Role.LISTENER && role != Role.GUEST) return
        hostUserId?.let { rtmClient?.sendPeerMessage(it.toString(), LiveEventName.HANDS_DOWN.value) }
    }

    /**
     * When the role guard or a missing host stops the send, neither callback is invoked, so the
     * caller gets no response at all.
     */
    fun sendHandsUp(onSuccess:(() -> Unit)?, onFailure: ((String) -> Unit)?) {
        if (role != Role.LISTENER && role != Role.GUEST) return
        hostUserId?.let { rtmClient?.sendPeerMessage(it.toString(), LiveEventName.HANDS_UP.value, onSuccess, onFailure) }
    }

    /**
     * The handler is stored before any async work so that token, login and join errors can reach
     * it. The token lifetime is (30 + break) * 60; for example, a 15-minute break gives 45 * 60 =
     * 2700. The chain is fetch tokens, create the messaging client, log in, join the messaging
     * channel, and only then set up and join audio.
     */
    fun joinLive(userId: Int, liveId: String, hostUserId: Int, breakDurationInMinute: Long, authValue: String, eventHandler: ILiveListenerEventHandler) {
        LiveListenerManager.Companion.eventHandler = eventHandler
        this.role = Role.LISTENER
        this.userId = userId
        this.liveId = liveId
        this.hostUserId = hostUserId

        AgoraTokenAPI().fetchTokens(
            liveId = liveId,
            userId = userId.toString(),
            expireTime = (30 + breakDurationInMinute) * 60.toLong(),
            authValue = authValue,
            platform = AgoraTokenAPI.Platform.PLAYER,
            callback = { token ->
                this.token = token
                rtmClient = RtmManager.getOrCreate(channelListener, context, "YOUR_AGORA_APP_ID")
                rtmClient?.let { client ->
                    client.login(token = token.rtmTokenValue, uid = userId.toString(), onSuccess = {
                        client.joinChannel(liveId, {
                            // live broadcasting profile, audience role
                            agoraEngine.setChannelProfile(1)
                            // Audience role (2) under the live profile, so the user joins as a
                            // listener who sends no audio.
                            agoraEngine.setClientRole(2)
                            agoraEngine.setDefaultAudioRouteToSpeakerphone(true)
                            agoraEngine.joinChannelWithInfo(
                                token = token.rtcTokenValue, channelName = liveId,
                                optionalInfo = "", uid = userId)
                            agoraEngine.enableAudioVolumeIndication(200, 3, true)
                            this.role = Role.LISTENER
                        }, { joinError ->
                            // already logged in: log out, log in again and rejoin
                            if (RtmLoginResultCode.fromDetailCode(joinError) == RtmLoginResultCode.LOGIN_ERR_ALREADY_LOGIN) {
                                client.logout(onSuccess = {
                                    client.login(token = token.rtmTokenValue, uid = userId.toString(), onSuccess = {
                                        this.role = Role.LISTENER
                                        client.joinChannel(liveId, {
                                            // This duplicates the first-attempt setup above; a
                                            // change to one path needs the same change in the
                                            // other.
                                            agoraEngine.setChannelProfile(1)
                                            agoraEngine.setClientRole(2)
                                            agoraEngine.setDefaultAudioRouteToSpeakerphone(true)
                                            agoraEngine.joinChannelWithInfo(
                                                token = token.rtcTokenValue, channelName = liveId,
                                                optionalInfo = "", uid = userId)
                                            agoraEngine.enableAudioVolumeIndication(200, 3, true)
                                            this.role = Role.LISTENER
                                        }, { joinErr ->
                                            LiveListenerManager.eventHandler?.onError(joinErr.toString())
                                        })
                                    })
                                }, onFailure = null)
                            } else {
                                LiveListenerManager.eventHandler?.onError(joinError.toString())
                            }
                        })
                    }, onFailure = { loginErr ->
                        LiveListenerManager.eventHandler?.onError(loginErr.toString())
                    })
                }
            },
            error = {
                LiveListenerManager.eventHandler?.onError(it.message ?: "Failed fetch Agora Token")
            }
        )
    }

    /**
     * Allowed only as LISTENER or GUEST; in INVITED, SWITCHING or NONE it returns silently. The
     * audio channel is left first, then the messaging channel, then logout, and destroy clears the
     * singleton last.
     */
    fun leaveLive() {
        if (role != Role.LISTENER && role != Role.GUEST) return
        agoraEngine.leaveChannel()
        liveId?.let { rtmClient?.leaveChannel(it) }
        rtmClient?.logout()
        destroy()
    }

    /**
     * Blocked only for LISTENER, so it runs in NONE, INVITED, SWITCHING and GUEST. Unlike
     * handleGuestMute, it emits no onMute event.
     */
    fun setMuted(muted: Boolean) {
        if (role == Role.LISTENER) return
        agoraEngine.muteLocalAudioStream(muted)
    }

    fun rejectInvitation() {
        // The role is reset locally before the reject is sent, so the user is a LISTENER again
        // even if the message fails or no host is known.
        if (role != Role.INVITED) return
        role = Role.LISTENER
        hostUserId?.let { rtmClient?.sendPeerMessage(it.toString(), LiveEventName.REJECT.value) }
    }

    /**
     * Self-initiated return. It reports the user's own id through onGuestLeft, whereas the
     * host-driven path reports onBackToListener. The role changes only when setClientRole returns
     * 0.
     */
    fun returnToListener() {
        if (role != Role.GUEST) return
        // audience
        agoraEngine.setClientRole(2).let { result ->
            if (result == 0) {
                userId?.let { eventHandler?.onGuestLeft(it) }
                role = Role.LISTENER
            } else {
                eventHandler?.onError("returnListener: $result")
            }
        }
    }

    /**
     * Same guard and host requirement as the other host-directed sends; no result is reported.
     */
    fun sendLetter() {
        if (role != Role.LISTENER && role != Role.GUEST) return
        hostUserId?.let { rtmClient?.sendPeerMessage(it.toString(), LiveEventName.LETTER.value) }
    }

    fun sendStamp() {
        if (role != Role.LISTENER && role != Role.GUEST) return
        hostUserId?.let { rtmClient?.sendPeerMessage(it.toString(), LiveEventName.STAMP.value) }
    }

    /**
     * Runs only from LISTENER with a known liveId. The role becomes SWITCHING before the old
     * messaging channel is left, so handleLeaveLive ignores any disconnect during the move.
     * LISTENER returns only through handleJoinLive on a successful audio join; on the failure
     * paths the role stays SWITCHING, so leaveLive and switchLive keep returning early.
     */
    fun switchLive(newLiveId: String, hostUserId: Int, breakDurationInMinute: Long, authValue: String) {
        if (role != Role.LISTENER) return
        liveId?.let { oldLiveId ->
            this.role = Role.SWITCHING
            this.hostUserId = hostUserId
            rtmClient?.leaveChannel(oldLiveId)
            this.liveId = newLiveId
            AgoraTokenAPI().fetchTokens(
                liveId = newLiveId,
                userId = userId.toString(),
                expireTime = (30 + breakDurationInMinute) * 60.toLong(),
                authValue = authValue,
                platform = AgoraTokenAPI.Platform.PLAYER,
                callback = { token ->
                    rtmClient?.joinChannel(newLiveId, {
                        // userId is a mutable property, so it is checked here and then
                        // force-unwrapped once known to be set. A non-zero reset-and-join result
                        // is reported with its code.
                        if (userId == null) {
                            eventHandler?.onError("userId is null")
                        } else {
                            val result = agoraEngine.resetAndJoinChannel(token.rtcTokenValue, newLiveId, userId!!)
                            if (result != 0) {
                                eventHandler?.onError("switch failed. reason: $result")
                            }
                        }
                    }, {
                        eventHandler?.onError(it.toString())
                    })
                },
                error = {
                    eventHandler?.onError(it.message ?: "Failed fetch Agora Token")
                }
            )
        }
    }

    /**
     * Waits for a live that has not started, outside the Role machine: it sets neither the role
     * nor eventHandler, and its errors go only to the given onError. The token lasts 60 * 60 * 24
     * = 86400. Its own listener fires onChanged only for EDIT_LIVE_INFO or START sent by the host
     * on the channel liveId + "_waiting", for example "abc" becomes "abc_waiting".
     */
    fun waitLive(userId: Int, hostUserId: Int, liveId: String, authValue: String, onChanged: () -> Unit, onError: (String) -> Unit) {
        AgoraTokenAPI().fetchTokens(
            liveId = liveId,
            userId = userId.toString(),
            expireTime = 60 * 60 * 24.toLong(),
            authValue = authValue,
            platform = AgoraTokenAPI.Platform.PLAYER,
            callback = { token ->
                val listener = object: RtmEventListener() {
                    override fun onMessageSendResult(requestId: Int, errorCode: Int) {
                    }

                    override fun onChannelMessageReceived(channelName: String, message: String, uid: String) {
                        if (uid != hostUserId.toString()) return
                        when (message) {
                            LiveEventName.EDIT_LIVE_INFO.value, LiveEventName.START.value -> onChanged()
                        }
                    }

                    // Renews with the token captured by this closure, not with the token field.
                    override fun onTokenExpired() {
                        rtmClient?.renewToken(token.rtmTokenValue)
                    }

                    override fun onAttributesUpdated(attributes: Map<String, Int>?) {
                    }

                    override fun onMemberJoined(channelName: String, userId: String) {
                    }

                    override fun onMemberLeft(channelName: String, userId: String) {
                    }

                    override fun onMemberCountUpdated(channelName: String, memberCount: Int) {
                    }

                    override fun onMessageReceived(message: String, peerId: String) {
                    }
                }

                rtmClient = RtmManager.getOrCreate(listener, context, "YOUR_AGORA_APP_ID")
                rtmClient?.let { rtm ->
                    rtm.login(token.rtmTokenValue, userId.toString(), onSuccess = {
                        rtm.joinChannel(liveId + "_waiting", onFailure = { err ->
                            onError("Failed rtm create and join channel. code:$err")
                        })
                    }, onFailure = { err ->
                        onError("Failed rtm login. code:$err")
                    })
                }
            },
            error = {
                onError(it.message ?: "Failed fetch Agora Token")
            }
        )
    }

    /**
     * This only requests the broadcaster role (1). The role becomes GUEST later, when
     * onClientRoleChanged reports 1 through handleRemoteJoined, and no handler event fires here.
     */
    fun acceptInvitation() {
        if (role != Role.INVITED) return
        // broadcaster
        agoraEngine.setClientRole(1)
    }

    /**
     * Logout is started on the current client, and then the field and role are reset at once,
     * without waiting for the logout callbacks.
     */
    fun exitWaitingChannel(onSuccess: (() -> Unit)? = null, onFailure: ((String) -> Unit)? = null) {
        rtmClient?.logout(onSuccess = {
            onSuccess?.invoke()
        }, onFailure = {
            onFailure?.invoke(it)
        })
        rtmClient = null
        role = Role.NONE
    }
}
