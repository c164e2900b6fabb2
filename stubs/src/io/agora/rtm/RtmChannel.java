// Stand-in for Agora RTM 1.x's RtmChannel: a channel of the in-process registry kept by
// RtmClient's stand-in. Joining and leaving tell the other members (onMemberJoined/Left and the
// new member count); a message reaches every other member that joined.
package io.agora.rtm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Only text messages travel through this stub: onImageMessageReceived, onFileMessageReceived and
 * onAttributesUpdated are never called, while the real SDK raises them for image messages, file
 * messages and attribute changes.
 */
public class RtmChannel {
    static final int JOIN_CHANNEL_ERR_ALREADY_JOINED = 6;
    static final int JOIN_CHANNEL_ERR_USER_NOT_LOGGED_IN = 102;
    static final int LEAVE_CHANNEL_ERR_NOT_IN_CHANNEL = 5;
    static final int CHANNEL_MESSAGE_ERR_INVALID_MESSAGE = 4;
    static final int CHANNEL_MESSAGE_ERR_NOT_IN_CHANNEL = 5;

    /** channel id -> channels (one per member) that joined it */
    private static final Map<String, Set<RtmChannel>> JOINED = new HashMap<>();

    private final RtmClient client;
    private final String channelId;
    private final RtmChannelListener listener;
    private String memberId;

    RtmChannel(RtmClient client, String channelId, RtmChannelListener listener) {
        this.client = client;
        this.channelId = channelId;
        this.listener = listener;
    }

    public String getId() {
        return channelId;
    }

    public void join(ResultCallback<Void> callback) {
        String uid = client.userId();
        if (uid == null) {
            client.fail(callback, JOIN_CHANNEL_ERR_USER_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<RtmChannel> others;
        int count;
        synchronized (RtmClient.LOCK) {
            Set<RtmChannel> members = JOINED.get(channelId);
            if (members == null) {
                members = new LinkedHashSet<>();
                JOINED.put(channelId, members);
            }
            if (memberId != null) {
                client.fail(callback, JOIN_CHANNEL_ERR_ALREADY_JOINED, "already joined");
                return;
            }
            others = new ArrayList<>(members);
            members.add(this);
            memberId = uid;
            count = members.size();
        }
        client.succeed(callback);
        RtmChannelMember me = new RtmChannelMember(uid, channelId);
        for (RtmChannel other : others) {
            other.deliver(l -> l.onMemberJoined(me));
            other.deliver(l -> l.onMemberCountUpdated(count));
        }
        deliver(l -> l.onMemberCountUpdated(count));
    }

    public void leave(ResultCallback<Void> callback) {
        if (!leaveQuietly()) {
            client.fail(callback, LEAVE_CHANNEL_ERR_NOT_IN_CHANNEL, "not in channel");
            return;
        }
        client.succeed(callback);
    }

    public void release() {
        leaveQuietly();
    }

    /**
     * The options argument is ignored here, unlike in the real SDK, which reads these send
     * options.
     */
    public void sendMessage(RtmMessage message, SendMessageOptions options, ResultCallback<Void> callback) {
        if (message == null) {
            client.fail(callback, CHANNEL_MESSAGE_ERR_INVALID_MESSAGE, "no message");
            return;
        }
        List<RtmChannel> others = new ArrayList<>();
        String from;
        synchronized (RtmClient.LOCK) {
            from = memberId;
            Set<RtmChannel> members = JOINED.get(channelId);
            if (from != null && members != null) {
                for (RtmChannel c : members) {
                    if (c != this) others.add(c);
                }
            }
        }
        if (from == null) {
            client.fail(callback, CHANNEL_MESSAGE_ERR_NOT_IN_CHANNEL, "not in channel");
            return;
        }
        RtmChannelMember sender = new RtmChannelMember(from, channelId);
        for (RtmChannel other : others) {
            RtmMessage copy = message.copy();
            other.deliver(l -> l.onMessageReceived(copy, sender));
        }
        client.succeed(callback);
    }

    /** Leaves every channel the client joined, as logging out and releasing do. */
    static void leaveAll(RtmClient client) {
        List<RtmChannel> mine = new ArrayList<>();
        synchronized (RtmClient.LOCK) {
            for (Set<RtmChannel> members : JOINED.values()) {
                for (RtmChannel c : members) {
                    if (c.client == client) mine.add(c);
                }
            }
        }
        for (RtmChannel c : mine) c.leaveQuietly();
    }

    private boolean leaveQuietly() {
        List<RtmChannel> others;
        String uid;
        int count;
        synchronized (RtmClient.LOCK) {
            Set<RtmChannel> members = JOINED.get(channelId);
            if (memberId == null || members == null || !members.remove(this)) return false;
            uid = memberId;
            memberId = null;
            others = new ArrayList<>(members);
            count = members.size();
            if (members.isEmpty()) JOINED.remove(channelId);
        }
        RtmChannelMember gone = new RtmChannelMember(uid, channelId);
        for (RtmChannel other : others) {
            other.deliver(l -> l.onMemberLeft(gone));
            other.deliver(l -> l.onMemberCountUpdated(count));
        }
        return true;
    }

    private interface Event {
        void deliver(RtmChannelListener listener);
    }

    private void deliver(Event event) {
        if (listener != null) client.handler.post(() -> event.deliver(listener));
    }
}
