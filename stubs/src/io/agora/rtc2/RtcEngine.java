// Stand-in for Agora RTC 4's RtcEngine (io.agora.rtc:full-sdk needs native libraries that cannot
// load here). No audio is captured or played. destroy() ends the engine created last. Engines of the same process meet in a static
// registry of channels: joining reports onJoinChannelSuccess to the joiner and onUserJoined both
// ways, leaving reports onLeaveChannel and onUserOffline, muting reports onUserMuteAudio to the
// others, and volume indication reports the other members at volume 0 every interval. Callbacks
// arrive on the main thread.
package io.agora.rtc2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import io.agora.rtc2.internal.LastmileProbeConfig;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class RtcEngine {
    private static final Object LOCK = new Object();
    /** channel name -> uid -> engine that joined it with that uid */
    private static final Map<String, Map<Integer, RtcEngine>> CHANNELS = new HashMap<>();
    private static RtcEngine instance;

    /**
     * The SDK calls its handler on its own worker thread, but this stub posts every callback to
     * the main looper, so handlers run with main-thread timing.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final IRtcEngineEventHandler eventHandler;
    private final Random random = new Random();

    private String channel;
    private int uid;
    private long joinedAt;
    private int clientRole = Constants.CLIENT_ROLE_AUDIENCE;
    private int channelProfile;
    private boolean localAudioMuted;
    private boolean speakerphone;
    private int volumeInterval;
    private int playbackVolume = 100;
    private int recordingVolume = 100;
    private int mixingVolume = 100;
    private boolean probing;
    private final Runnable volumeReport = this::reportVolumes;

    private RtcEngine(IRtcEngineEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    public static RtcEngine create(RtcEngineConfig config) throws Exception {
        if (config == null || config.mContext == null || config.mAppId == null || config.mAppId.isEmpty()) {
            throw new Exception("RtcEngineConfig needs a context and an app id");
        }
        return create(config.mContext, config.mAppId, config.mEventHandler);
    }

    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (context == null || appId == null || appId.isEmpty()) {
            throw new Exception("RtcEngine needs a context and an app id");
        }
        RtcEngine engine = new RtcEngine(handler);
        synchronized (LOCK) {
            instance = engine;
        }
        return engine;
    }

    public static void destroy() {
        RtcEngine engine;
        synchronized (LOCK) {
            engine = instance;
            instance = null;
        }
        if (engine != null) {
            engine.leaveChannel();
        }
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) return -Constants.ERR_INVALID_ARGUMENT;
        if (channel != null) return -Constants.ERR_REFUSED;
        List<Integer> others;
        synchronized (LOCK) {
            Map<Integer, RtcEngine> members = CHANNELS.get(channelName);
            if (members == null) {
                members = new LinkedHashMap<>();
                CHANNELS.put(channelName, members);
            }
            int newUid = optionalUid;
            while (newUid == 0 || members.containsKey(newUid)) {
                newUid = random.nextInt(Integer.MAX_VALUE - 1) + 1;
            }
            others = new ArrayList<>(members.keySet());
            uid = newUid;
            channel = channelName;
            joinedAt = SystemClock.elapsedRealtime();
            // Every joiner is announced to the members already present whatever its client role,
            // whereas the SDK's live-broadcasting profile announces only broadcasters to others.
            for (Integer other : others) {
                RtcEngine peer = members.get(other);
                peer.post(h -> h.onUserJoined(uid, peer.elapsed()));
            }
            members.put(uid, this);
        }
        final int joinedUid = uid;
        post(h -> h.onConnectionStateChanged(Constants.CONNECTION_STATE_CONNECTING, 0));
        post(h -> h.onConnectionStateChanged(Constants.CONNECTION_STATE_CONNECTED,
                Constants.CONNECTION_CHANGED_JOIN_SUCCESS));
        post(h -> h.onJoinChannelSuccess(channelName, joinedUid, 0));
        for (Integer other : others) {
            post(h -> h.onUserJoined(other, 0));
        }
        scheduleVolumeReport();
        return Constants.ERR_OK;
    }

    public int leaveChannel() {
        String left = channel;
        if (left == null) return Constants.ERR_OK;
        // Only totalDuration, in seconds since the join, and users are filled; the other stats
        // stay 0, where the SDK reports measured traffic and usage.
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = elapsed() / 1000;
        synchronized (LOCK) {
            Map<Integer, RtcEngine> members = CHANNELS.get(left);
            if (members != null) {
                members.remove(uid);
                for (RtcEngine peer : members.values()) {
                    int gone = uid;
                    peer.post(h -> h.onUserOffline(gone, Constants.USER_OFFLINE_QUIT));
                }
                stats.users = members.size() + 1;
                if (members.isEmpty()) CHANNELS.remove(left);
            }
            channel = null;
        }
        handler.removeCallbacks(volumeReport);
        post(h -> h.onLeaveChannel(stats));
        post(h -> h.onConnectionStateChanged(Constants.CONNECTION_STATE_DISCONNECTED,
                Constants.CONNECTION_CHANGED_LEAVE_CHANNEL));
        return Constants.ERR_OK;
    }

    public int setClientRole(int role) {
        if (role != Constants.CLIENT_ROLE_BROADCASTER && role != Constants.CLIENT_ROLE_AUDIENCE) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        int old = clientRole;
        clientRole = role;
        if (channel != null && old != role) {
            post(h -> h.onClientRoleChanged(old, role, new ClientRoleOptions()));
        }
        return Constants.ERR_OK;
    }

    public int setChannelProfile(int profile) {
        if (channel != null) return -Constants.ERR_REFUSED;
        channelProfile = profile;
        return Constants.ERR_OK;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        speakerphone = defaultToSpeaker;
        return Constants.ERR_OK;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        if (channel == null) return -Constants.ERR_NOT_READY;
        speakerphone = enabled;
        return Constants.ERR_OK;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        if (channel != null) {
            for (RtcEngine peer : peers()) {
                int me = uid;
                peer.post(h -> h.onUserMuteAudio(me, muted));
            }
        }
        return Constants.ERR_OK;
    }

    public int adjustAudioMixingVolume(int volume) {
        if (volume < 0 || volume > 100) return -Constants.ERR_INVALID_ARGUMENT;
        mixingVolume = volume;
        return Constants.ERR_OK;
    }

    public int adjustPlaybackSignalVolume(int volume) {
        if (volume < 0 || volume > 400) return -Constants.ERR_INVALID_ARGUMENT;
        playbackVolume = volume;
        return Constants.ERR_OK;
    }

    public int adjustRecordingSignalVolume(int volume) {
        if (volume < 0 || volume > 400) return -Constants.ERR_INVALID_ARGUMENT;
        recordingVolume = volume;
        return Constants.ERR_OK;
    }

    /** interval <= 0 turns the reports off. */
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        volumeInterval = interval <= 0 ? 0 : Math.max(interval, 10);
        handler.removeCallbacks(volumeReport);
        scheduleVolumeReport();
        return Constants.ERR_OK;
    }

    /**
     * The JSON is neither parsed nor applied: any text whose trimmed form starts with a brace
     * returns ERR_OK, while the SDK parses it into engine settings.
     */
    public int setParameters(String json) {
        if (json == null || !json.trim().startsWith("{")) return -Constants.ERR_INVALID_ARGUMENT;
        return Constants.ERR_OK;
    }

    /**
     * The probe only reaches this process: no loss, no delay, and the bandwidth that was asked
     * for.
     */
    public int startLastmileProbeTest(LastmileProbeConfig config) {
        // The result is posted at once rather than after a network measurement, and
        // onLastmileQuality, which the SDK also sends, has no counterpart here.
        if (config == null || (!config.probeUplink && !config.probeDownlink)) return -Constants.ERR_INVALID_ARGUMENT;
        if (channel != null) return -Constants.ERR_REFUSED;
        probing = true;
        IRtcEngineEventHandler.LastmileProbeResult result = new IRtcEngineEventHandler.LastmileProbeResult();
        result.state = IRtcEngineEventHandler.LastmileProbeResult.LASTMILE_PROBE_RESULT_COMPLETE;
        result.rtt = 0;
        if (config.probeUplink) result.uplinkReport.availableBandwidth = config.expectedUplinkBitrate;
        if (config.probeDownlink) result.downlinkReport.availableBandwidth = config.expectedDownlinkBitrate;
        post(h -> {
            if (probing) h.onLastmileProbeResult(result);
        });
        return Constants.ERR_OK;
    }

    public int stopLastmileProbeTest() {
        probing = false;
        return Constants.ERR_OK;
    }

    private void scheduleVolumeReport() {
        if (volumeInterval > 0 && channel != null) {
            handler.postDelayed(volumeReport, volumeInterval);
        }
    }

    /**
     * Reports the other members only, each at volume 0 with a total of 0, whereas the SDK gives
     * measured levels and reports the local user separately under uid 0.
     */
    private void reportVolumes() {
        if (channel == null || volumeInterval <= 0) return;
        List<RtcEngine> peers = peers();
        IRtcEngineEventHandler.AudioVolumeInfo[] speakers = new IRtcEngineEventHandler.AudioVolumeInfo[peers.size()];
        for (int i = 0; i < speakers.length; i++) {
            IRtcEngineEventHandler.AudioVolumeInfo info = new IRtcEngineEventHandler.AudioVolumeInfo();
            info.uid = peers.get(i).uid;
            speakers[i] = info;
        }
        if (eventHandler != null) eventHandler.onAudioVolumeIndication(speakers, 0);
        handler.postDelayed(volumeReport, volumeInterval);
    }

    private List<RtcEngine> peers() {
        List<RtcEngine> out = new ArrayList<>();
        synchronized (LOCK) {
            Map<Integer, RtcEngine> members = channel == null ? null : CHANNELS.get(channel);
            if (members != null) {
                for (RtcEngine e : members.values()) {
                    if (e != this) out.add(e);
                }
            }
        }
        return out;
    }

    private int elapsed() {
        return channel == null ? 0 : (int) (SystemClock.elapsedRealtime() - joinedAt);
    }

    private interface Event {
        void deliver(IRtcEngineEventHandler handler);
    }

    private void post(Event event) {
        if (eventHandler == null) return;
        handler.post(() -> event.deliver(eventHandler));
    }
}
