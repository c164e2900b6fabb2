/*
 * Callback contract for the listener side of a live session. Subclasses must implement the
 * abstract callbacks, and the open ones, such as invitation and member-count events, do nothing by
 * default. It defines its own ConnectionState with the same codes 1 to 5, and LiveNetworkQuality,
 * which reduces quality to GOOD, BAD or UNKNOWN.
 */
package jp.jaldavel.app.shared

/**
 * ライブリスナーのイベントハンドラ
 */
abstract class ILiveListenerEventHandler {
    /**
     * RTC接続状態が変化するイベント
     */
    abstract fun onConnectionStateChanged(state: Int, reason: Int)
    /**
     * volume is a Boolean here, while ILiveEventHandler reports volume as an Int.
     */
    abstract fun onAudioVolumeIndication(uid: Int, volume:Boolean)
    /**
     * UNKNOWN is passed when there is no connection at all, as opposed to a bad one.
     */
    abstract fun onNetworkQuality(uid: Int, quality: LiveNetworkQuality)
    abstract fun onMute(uid: Int, isMute: Boolean)
    abstract fun onError(error: String)

    abstract fun onChannelMessageReceived(account: String, uid: String)
    abstract fun onGuestJoined(uid:Int)
    abstract fun onGuestLeft(uid:Int)
    abstract fun onLiveEnd()
    open fun onBackToListener() {}
    open fun onInviteGuest(){}
    open fun onCanceledInvitation(){}
    open fun onEditLiveInfo(){}
    open fun onJoinLive(message: String?){}
    open fun onLeaveLive(){}

    open fun onMemberCountUpdated(memberCount: Int){}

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

    /**
     * ネットワーク品質
     */
    enum class LiveNetworkQuality {
        /**
         * 良い
         */
        GOOD,
        /**
         * 悪い
         */
        BAD,
        /**
         * そもそも接続していない
         */
        UNKNOWN,
    }
}
