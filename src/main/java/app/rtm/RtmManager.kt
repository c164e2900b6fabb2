/*
 * Wraps one Agora RTM client behind a process-wide manager and turns its callback-based login,
 * token renewal, channel join and message sends into calls that take optional success and failure
 * lambdas. Client events pass through ClientListener, and each channel's events pass through its
 * own ChannelListener. Both forward to the RtmEventListener held in the companion, which is
 * replaced on every getOrCreate call. Joined channels are stored in a map by name, and channel
 * sends and leaves look them up there. getOrCreate must run before any listener fires, and a
 * successful logout clears the cached manager.
 */
package app.rtm

import android.content.Context

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmChannelAttribute
import io.agora.rtm.RtmChannelListener
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmFileMessage
import io.agora.rtm.RtmImageMessage
import io.agora.rtm.RtmMediaOperationProgress
import io.agora.rtm.RtmMessage
import io.agora.rtm.SendMessageOptions

import jp.jaldavel.app.shared.logEnter
import jp.jaldavel.app.shared.logError
import jp.jaldavel.app.shared.logExit
import jp.jaldavel.app.shared.logSuccess

class RtmManager(
    private val rtmClient: RtmClient
) {
    /**
     * Holds only channels whose join succeeded, keyed by the name given to joinChannel. A later
     * successful join under the same name overwrites the entry.
     */
    private val channels = mutableMapOf<String, RtmChannel>()

    companion object {
        // Null until the first getOrCreate, and null again after a successful logout.
        private var instance: RtmManager? = null

        // Read by every forwarding method in both listener classes. Reading it before getOrCreate
        // has assigned it throws UninitializedPropertyAccessException.
        private lateinit var handler: RtmEventListener

        // Uses double-checked creation: a cached manager is returned without locking, otherwise
        // the companion lock is taken and the check repeated, so two racing callers build only one
        // client. A context that is null or not an Android Context makes the cast throw.
        fun getOrCreate(_handler: RtmEventListener, context: Any?, appId:String): RtmManager
        {
            // Assigned before the cache check, so even a call that returns the existing manager
            // redirects all later events to the new handler.
            handler = _handler
            return instance ?: synchronized(this) {
                logEnter()
                val listener = ClientListener()
                instance?: RtmManager(RtmClient.createInstance(context as Context, appId, listener)).also { instance = it }
            }
        }

        // Forwards connection state, peer text messages, peer online status and token expiry to
        // handler, each wrapped in entry and exit logs. File, image and media progress events are
        // dropped.
        class ClientListener: RtmClientListener
        {
            override fun onConnectionStateChanged(state: Int, reason: Int) {
                logEnter(message = "state:$state reason:$reason")
                handler.onConnectionStateChanged(state, reason)
                logExit()
            }

            override fun onFileMessageReceivedFromPeer(
                message: RtmFileMessage?,
                peerId: String?
            ) {
                // not used
            }

            override fun onImageMessageReceivedFromPeer(
                message: RtmImageMessage?,
                peerId: String?
            ) {
                // not used
            }

            override fun onMediaDownloadingProgress(
                progress: RtmMediaOperationProgress?,
                requestId: Long
            ) {
                // not used
            }

            override fun onMediaUploadingProgress(
                progress: RtmMediaOperationProgress?,
                requestId: Long
            ) {
                // not used
            }

            override fun onMessageReceived(rtmMessage: RtmMessage, peerId: String) {
                logEnter(message = "message:${rtmMessage.text} peerId:$peerId")
                // Only the message text is passed on, so any other content of the RtmMessage is
                // lost.
                handler.onMessageReceived(rtmMessage.text, peerId)
                logExit()
            }

            override fun onPeersOnlineStatusChanged(peerStatus: MutableMap<String, Int>?) {
                logEnter(message = "peerStatus:${peerStatus}")
                // The map is forwarded as received, including null.
                handler.onPeersOnlineStatusChanged(peerStatus)
                logExit()
            }

            override fun onTokenExpired() {
                logEnter()
                handler.onTokenExpired()
                logExit()
            }
        }
    }

    /**
     * One instance is created per joinChannel call and keeps the channel name, so every handler
     * call can say which channel an event came from. These methods log entry only.
     */
    class ChannelListener(
        private val channelName: String
    ) : RtmChannelListener{
        override fun onAttributesUpdated(attributes: MutableList<RtmChannelAttribute>?) {
            // not used
        }

        override fun onFileMessageReceived(message: RtmFileMessage?, fromMember: RtmChannelMember?) {
            // not used
        }

        override fun onImageMessageReceived(message: RtmImageMessage?, fromMember: RtmChannelMember?) {
            // not used
        }

        override fun onMemberCountUpdated(memberCount: Int) {
            logEnter(message = "channel:${channelName} memberCount:${memberCount}")
            handler.onMemberCountUpdated(channelName, memberCount)
        }

        override fun onMemberJoined(member: RtmChannelMember) {
            logEnter(message = "channel:${channelName} member:${member.userId}")
            handler.onMemberJoined(channelName, member.userId)
        }

        override fun onMemberLeft(member: RtmChannelMember) {
            logEnter(message = "channel:${channelName} member:${member.userId}")
            handler.onMemberLeft(channelName, member.userId)
        }

        override fun onMessageReceived(message: RtmMessage, fromMember: RtmChannelMember) {
            logEnter(message = "channel:${channelName} msg:${message.text} uid:${fromMember.userId}")
            handler.onChannelMessageReceived(channelName, message.text, fromMember.userId)
        }
    }

    /**
     * Returns the SDK's result code unchanged.
     */
    fun setLogFile(filePath: String): Int
    {
        logEnter()
        val result = rtmClient.setLogFile(filePath)
        logExit("result:${result}")
        return result;
    }

    /**
     * On failure the numeric error code is forwarded. If errorInfo is null, onFailure is not
     * invoked at all.
     */
    class LoginCallback(
        private val onSuccess: (()->Unit)?,
        private val onFailure: ((Int)->Unit)?
        ): ResultCallback<Void> {
        override fun onSuccess(result: Void?) {
            logSuccess()
            onSuccess?.invoke()
        }

        override fun onFailure(errorInfo: ErrorInfo?) {
            logError(message = errorInfo?.errorDescription)
            errorInfo?.errorCode?.let { onFailure?.invoke(it) }
        }
    }

    /**
     * Unlike LoginCallback, failure passes the error description string rather than the code.
     */
    class LogoutCallback(
        private val onSuccess: (()->Unit)?,
        private val onFailure: ((String)->Unit)?
    ): ResultCallback<Void> {
        override fun onSuccess(result: Void?) {
            logSuccess()
            // the next getOrCreate call builds a new client
            instance = null
            onSuccess?.invoke()
        }

        override fun onFailure(errorInfo: ErrorInfo?) {
            logError(message = errorInfo?.errorDescription)
            errorInfo?.let { onFailure?.invoke(it.errorDescription) }
        }
    }

    /**
     * Returns as soon as the request is handed to the client. The outcome arrives later through
     * LoginCallback, on whatever thread the SDK uses.
     */
    fun login(
        token:String,
        uid:String,
        onSuccess: (()->Unit)?,
        onFailure: ((Int)->Unit)? = null
    ) {
        logEnter()
        rtmClient.login(token, uid, LoginCallback(onSuccess, onFailure))
        logExit()
    }

    fun logout(
        onSuccess: (()->Unit)? = null,
        onFailure: ((String)->Unit)? = null
    ) {
        logEnter()
        rtmClient.logout(LogoutCallback(onSuccess, onFailure))
        logExit()
    }

    /**
     * Releases the underlying client but leaves the cached instance in place. Only a successful
     * logout clears it.
     */
    fun release()
    {
        logEnter()
        rtmClient.release()
        logExit()
    }

    /**
     * Same shape as LogoutCallback but changes no state on success.
     */
    class RenewTokenCallback(
        private val onSuccess: (()->Unit)?,
        private val onFailure: ((String)->Unit)?
    ) : ResultCallback<Void> {
        override fun onSuccess(result: Void?) {
            logSuccess()
            onSuccess?.invoke()
        }

        override fun onFailure(errorInfo: ErrorInfo?) {
            logError(message = errorInfo?.errorDescription)
            errorInfo?.let { onFailure?.invoke(it.errorDescription) }
        }
    }

    fun renewToken(
        token:String,
        onSuccess: (()->Unit)? = null,
        onFailure: ((String)->Unit)? = null
    ) {
        logEnter()
        rtmClient.renewToken(token, RenewTokenCallback(onSuccess, onFailure))
        logExit()
    }

    /**
     * If createChannel returns null, nothing further happens and neither callback is invoked. On
     * success the channel name is handed back to onSuccess.
     */
    fun joinChannel(
        channelName: String,
        onSuccess: ((String)->Unit)? = null,
        onFailure: ((Int)->Unit)? = null
    ) {
        logEnter()
        val listener = ChannelListener(channelName)
        rtmClient.createChannel(channelName, listener)?.let { channel->
            channel.join(object : ResultCallback<Void>{
                override fun onSuccess(result: Void?) {
                    logSuccess()
                    // Registered only after the join succeeds, so sends before then find no
                    // channel. On failure the created channel is released without being stored.
                    channels[channelName] = channel
                    onSuccess?.invoke(channelName)
                }

                override fun onFailure(errorInfo: ErrorInfo?) {
                    logError(message = errorInfo?.errorDescription)
                    channel.release()
                    // Join failures report the numeric code, while send and renew failures report
                    // the description.
                    errorInfo?.let { it ->
                        onFailure?.invoke(it.errorCode)
                    }
                }
            })
        }
        logExit()
    }

    /**
     * Forwards the send outcome; a null errorInfo suppresses onFailure.
     */
    class SendChannelMessageCallback(
        val onSuccess: (()->Unit)?,
        val onFailure: ((String)->Unit)?
    ) : ResultCallback<Void>{
        override fun onSuccess(result: Void?) {
            logSuccess()
            onSuccess?.invoke()
        }

        override fun onFailure(errorInfo: ErrorInfo?) {
            logError(message = errorInfo?.errorDescription)
            errorInfo?.let { onFailure?.invoke(it.errorDescription) }
        }
    }

    /**
     * Looks the channel up in channels. For a name that was never joined, or whose join has not
     * yet succeeded, the message is built but not sent, and no callback runs.
     */
    fun sendChannelMessage(
        channelName: String,
        message:String,
        onSuccess: (()->Unit)? = null,
        onFailure: ((String)->Unit)? = null
    )
    {
        logEnter()
        val msg = rtmClient.createMessage()
        msg.text = message

        val options = SendMessageOptions()
        // Offline storage is switched off on the options for this channel send.
        options.enableOfflineMessaging = false
        channels[channelName]?.sendMessage(msg, options, SendChannelMessageCallback(onSuccess, onFailure))

        logExit()
    }

    /**
     * A name not in the map leaves everything unchanged; the remove is then a no-op.
     */
    fun leaveChannel(
        channelName: String
    )
    {
        logEnter()
        // Leave is requested without a callback, so its outcome is not reported. The channel is
        // then released and dropped from the map in that order.
        channels[channelName]?.leave(null)
        channels[channelName]?.release()
        channels.remove(channelName)
        logExit()
    }

    class SendPeerMessageCallback(
        val onSuccess: (()->Unit)?,
        val onFailure: ((String)->Unit)?
    ) : ResultCallback<Void>{
        override fun onSuccess(result: Void?) {
            logSuccess()
            onSuccess?.invoke()
        }

        override fun onFailure(errorInfo: ErrorInfo?) {
            logError(message = errorInfo?.errorDescription)
            errorInfo?.let { onFailure?.invoke(it.errorDescription) }
        }
    }

    /**
     * Goes straight to the client without any channel lookup, so the peer need not share a joined
     * channel. Because offline messaging is disabled, a message to an offline peer is not stored
     * for later delivery.
     */
    fun sendPeerMessage(
        uid: String,
        message:String,
        onSuccess: (()->Unit)? = null,
        onFailure: ((String)->Unit)? = null
    )
    {
        // Logs the peer id and the full message text on entry.
        logEnter("uid:$uid message:$message")
        val msg = rtmClient.createMessage()
        msg.text = message

        val options = SendMessageOptions()
        options.enableOfflineMessaging = false
        rtmClient.sendMessageToPeer(uid, msg, options, SendPeerMessageCallback(onSuccess, onFailure))
        logExit()
    }
}
