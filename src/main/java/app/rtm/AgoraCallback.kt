/*
 * Declares the receiving side of RTC engine events, with every signature using only ints, strings,
 * booleans, lists and app types such as AudioVolumeInfo, LastmileProbeResult and LiveRtcStats, so
 * an implementer never handles SDK classes.
 */
package app.rtm

import jp.jaldavel.app.shared.LastmileProbeResult
import jp.jaldavel.app.shared.LiveRtcStats

/**
 * Engine events that AgoraEventHandler forwards from the RTC SDK, in the app's own types. Every
 * event has an empty default, so a receiver overrides only the events it acts on.
 */
interface AgoraCallback {
    fun onAudioRouteChanged(routing: Int) {}

    /**
     * speakers can be null, so a receiver must check it before iterating; within the list, uid 0
     * is the local user.
     */
    fun onAudioVolumeIndication(speakers: List<AudioVolumeInfo>?, totalVolume: Int) {}

    fun onClientRoleChanged(oldRole: Int, newRole: Int) {}

    fun onConnectionStateChanged(state: Int, reason: Int) {}

    /**
     * channel is nullable here but not in onRejoinChannelSuccess or onJoinChannel, so code shared
     * by these events must handle null.
     */
    fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {}

    fun onLastmileProbeResult(result: LastmileProbeResult) {}

    fun onLeaveChannel() {}

    fun onLocalAudioStats(numChannels: Int, sentSampleRate: Int, sentBitrate: Int, txPacketLossRate: Int) {}

    fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {}

    fun onNetworkTypeChanged(networkType: Int) {}

    fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {}

    fun onRtcStats(liveRtcStats: LiveRtcStats) {}

    fun onUserJoined(uid: Int, elapsed: Int) {}

    fun onUserMuteAudio(uid: Int, muted: Boolean) {}

    fun onUserOffline(uid: Int, reason: Int) {}

    fun onConnectionLost() {}

    fun onLastmileQuality(quality: Int) {}

    fun onChannelError(channel: String, code: Int, reason: Int) {}

    fun onRemoteUserStateChanged(uid: Int, state: Int) {}

    fun onAudioDeviceStateChanged(deviceState: Int) {}

    fun onNetworkQualityChanged(quality: Int) {}

    fun onRejoinChannel(result: Int) {}

    fun onVolumeIndicationRaw(uid1: Int, volume: Int, vad: Int, spat: Int) {}

    fun onJoinChannel(channel: String, uid: Int, elapsed: Int) {}
}
