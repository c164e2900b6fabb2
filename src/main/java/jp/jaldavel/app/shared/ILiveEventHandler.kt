/*
 * Callback contract for RTC events during a live session. Subclasses must implement the abstract
 * callbacks, and the open ones do nothing unless overridden. The nested ConnectionState enum pairs
 * each connection state with an integer code from 1 to 5.
 */
package jp.jaldavel.app.shared

import jp.jaldavel.app.shared.agora.AgoraConstants

/**
 * ライブのイベントハンドラ
 */
abstract class ILiveEventHandler {
    open fun onBackToListener() {}
    open fun onCallStart() {}
    open fun onCallEnd() {}

    abstract fun onJoinChannel(channel: String, uid: Int, elapsed: Int)
    abstract fun onEvent(liveRtcStats: LiveRtcStats)
    abstract fun onAudioMuted(uid: Int, muted: Boolean)
    abstract fun onMessageReceived(account: String, uid: String)
    /**
     * state and reason arrive as raw Ints and are not converted to ConnectionState here; compare
     * them against ConnectionState.value where needed.
     */
    abstract fun onConnectionChanged(state: Int, reason: Int)
    abstract fun onErrorOccurred(state: String)
    abstract fun onUserOffline(uid: Int)
    abstract fun onUserJoined(uid: Int)
    open fun onJoinSuccess() {}
    open fun onLeaveChannel() {}
    open fun onWarning(warn: String){}
    abstract fun onUserMuted(uid: Int)
    open fun onMuteChanged(){}
    /**
     * Only one quality value is passed here, while onQualityUpdated passes separate values for
     * sending and receiving.
     */
    abstract fun onNetworkQualityChanged(ul: AgoraConstants.NetworkQuality)
    open fun onRtcStats(connection: Long){}
    open fun onNetworkStats(bitrate: Long){}
    open fun onReconnect() {}
    abstract fun onTokenExpired()

    /**
     * All four values are raw Ints and are passed to the handler without conversion.
     */
    abstract fun onVolumeIndication(uid: Int, speaking: Int, volume:Int, vad:Int)

    open fun onRemoteAudio(uid: Int){}
    open fun onRemoteVideo(uid: Int){}

    open fun onLocalVideo(status: Int){}

    open fun onVideoStateChanged(stats: Int){}

    abstract fun onVideoMuted(uid:Int, muted:Boolean)

    open fun onLastmileQuality(txqua: Int) {}

    /**
     * uid identifies the user whose quality is reported, with separate qualities for sending and
     * receiving.
     */
    abstract fun onQualityUpdated(uid:Int, txqua: AgoraConstants.NetworkQuality, rxqua: AgoraConstants.NetworkQuality)

    /**
     * RTCの接続状態
     */
    enum class ConnectionState(val value: Int) {
        /**
         * 切断
         */
        CONNECTION_STATE_DISCONNECTED(1),

        /**
         * 接続中
         */
        CONNECTION_STATE_CONNECTING(2),

        /**
         * 接続済み
         */
        CONNECTION_STATE_CONNECTED(3),

        /**
         * 再接続中
         */
        CONNECTION_STATE_RECONNECTING(4),

        /**
         * 接続失敗
         */
        CONNECTION_STATE_FAILED(5)
    }
}
