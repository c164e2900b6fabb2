// Stand-in for Agora RTM 1.x's RtmClient (rtm-sdk is not served here). There is no RTM server:
// clients of the same process meet in a static registry, so a peer message reaches the client
// logged in under that user id, and channel messages reach the other members of the channel.
// Callbacks arrive on the main thread.
package io.agora.rtm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class RtmClient {
    static final int CONNECTION_STATE_DISCONNECTED = 1;
    static final int CONNECTION_STATE_CONNECTING = 2;
    static final int CONNECTION_STATE_CONNECTED = 3;
    static final int CONNECTION_CHANGE_REASON_LOGIN = 1;
    static final int CONNECTION_CHANGE_REASON_LOGIN_SUCCESS = 2;
    static final int CONNECTION_CHANGE_REASON_LOGOUT = 6;

    static final int LOGIN_ERR_INVALID_ARGUMENT = 3;
    static final int LOGIN_ERR_ALREADY_LOGGED_IN = 8;
    static final int LOGOUT_ERR_USER_NOT_LOGGED_IN = 102;
    static final int RENEW_TOKEN_ERR_INVALID_ARGUMENT = 1;
    static final int RENEW_TOKEN_ERR_USER_NOT_LOGGED_IN = 102;
    static final int PEER_MESSAGE_ERR_PEER_UNREACHABLE = 3;
    static final int PEER_MESSAGE_ERR_USER_NOT_LOGGED_IN = 102;

    static final Object LOCK = new Object();
    /** user id -> the client logged in under it */
    private static final Map<String, RtmClient> LOGGED_IN = new HashMap<>();

    final Handler handler = new Handler(Looper.getMainLooper());
    private final RtmClientListener listener;
    private String userId;
    private boolean released;

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        if (context == null || appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("RtmClient needs a context and an app id");
        }
        return new RtmClient(listener);
    }

    public int setLogFile(String filePath) {
        if (filePath == null || filePath.isEmpty()) return -2;
        File parent = new File(filePath).getParentFile();
        return parent == null || parent.isDirectory() ? 0 : -2;
    }

    /**
     * The token is never checked in this stub, while the real SDK sends it to the server to
     * authenticate the login.
     */
    public void login(String token, String uid, ResultCallback<Void> callback) {
        if (uid == null || uid.trim().isEmpty() || released) {
            fail(callback, LOGIN_ERR_INVALID_ARGUMENT, "invalid user id");
            return;
        }
        synchronized (LOCK) {
            if (userId != null) {
                fail(callback, LOGIN_ERR_ALREADY_LOGGED_IN, "already logged in");
                return;
            }
            RtmClient previous = LOGGED_IN.put(uid, this);
            if (previous != null && previous != this) {
                // The same user id logging in elsewhere drops the earlier client.
                previous.userId = null;
                previous.state(CONNECTION_STATE_DISCONNECTED, CONNECTION_CHANGE_REASON_LOGOUT);
            }
            userId = uid;
        }
        state(CONNECTION_STATE_CONNECTING, CONNECTION_CHANGE_REASON_LOGIN);
        state(CONNECTION_STATE_CONNECTED, CONNECTION_CHANGE_REASON_LOGIN_SUCCESS);
        succeed(callback);
    }

    public void logout(ResultCallback<Void> callback) {
        synchronized (LOCK) {
            if (userId == null) {
                fail(callback, LOGOUT_ERR_USER_NOT_LOGGED_IN, "not logged in");
                return;
            }
            LOGGED_IN.remove(userId, this);
            userId = null;
        }
        RtmChannel.leaveAll(this);
        state(CONNECTION_STATE_DISCONNECTED, CONNECTION_CHANGE_REASON_LOGOUT);
        succeed(callback);
    }

    /**
     * Only an empty token is refused here; the real SDK checks the new token with the server.
     */
    public void renewToken(String token, ResultCallback<Void> callback) {
        if (token == null || token.isEmpty()) {
            fail(callback, RENEW_TOKEN_ERR_INVALID_ARGUMENT, "invalid token");
        } else if (userId == null) {
            fail(callback, RENEW_TOKEN_ERR_USER_NOT_LOGGED_IN, "not logged in");
        } else {
            succeed(callback);
        }
    }

    public void release() {
        synchronized (LOCK) {
            if (userId != null) LOGGED_IN.remove(userId, this);
            userId = null;
            released = true;
        }
        RtmChannel.leaveAll(this);
    }

    /** Null once released, as the SDK gives no channel then. */
    public RtmChannel createChannel(String channelId, RtmChannelListener channelListener) {
        if (released || channelId == null || channelId.isEmpty()) return null;
        return new RtmChannel(this, channelId, channelListener);
    }

    public RtmMessage createMessage() {
        return new RtmMessage();
    }

    /**
     * The options are ignored here, so enableOfflineMessaging has no effect and a peer that is not
     * logged in always fails as unreachable, unlike the real SDK, which can keep the message for
     * an offline peer.
     */
    public void sendMessageToPeer(String peerId, RtmMessage message, SendMessageOptions options,
            ResultCallback<Void> callback) {
        RtmClient peer;
        String from;
        synchronized (LOCK) {
            from = userId;
            peer = peerId == null ? null : LOGGED_IN.get(peerId);
        }
        if (from == null) {
            fail(callback, PEER_MESSAGE_ERR_USER_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (peer == null) {
            fail(callback, PEER_MESSAGE_ERR_PEER_UNREACHABLE, "peer " + peerId + " is offline");
            return;
        }
        RtmMessage copy = message.copy();
        peer.handler.post(() -> {
            if (peer.listener != null) peer.listener.onMessageReceived(copy, from);
        });
        succeed(callback);
    }

    String userId() {
        synchronized (LOCK) {
            return userId;
        }
    }

    private void state(int state, int reason) {
        handler.post(() -> {
            if (listener != null) listener.onConnectionStateChanged(state, reason);
        });
    }

    void succeed(ResultCallback<Void> callback) {
        if (callback != null) handler.post(() -> callback.onSuccess(null));
    }

    void fail(ResultCallback<Void> callback, int code, String description) {
        if (callback != null) handler.post(() -> callback.onFailure(new ErrorInfo(code, description)));
    }
}
