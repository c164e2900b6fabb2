package app.rtm

/**
 * Messaging events that RtmManager forwards from its client and channel listeners. Each event has
 * an empty default, so a listener overrides only the events it acts on.
 */
open class RtmEventListener {
    open fun onConnectionStateChanged(state: Int, reason: Int) {}

    /** A message sent to this user alone. */
    open fun onMessageReceived(text: String, peerId: String) {}

    open fun onPeersOnlineStatusChanged(peerStatus: Map<String, Int>?) {}

    open fun onTokenExpired() {}

    open fun onMessageSendResult(requestId: Int, errorCode: Int) {}

    open fun onAttributesUpdated(attributes: Map<String, Int>?) {}

    open fun onMemberCountUpdated(channelName: String, memberCount: Int) {}

    open fun onMemberJoined(channelName: String, userId: String) {}

    open fun onMemberLeft(channelName: String, userId: String) {}

    /** A message sent to everyone in the channel. */
    open fun onChannelMessageReceived(channelName: String, text: String, userId: String) {}
}
