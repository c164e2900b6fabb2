/*
 * Adapts SDK engine events to the app's AgoraCallback. Each override turns the SDK arguments into
 * the callback's parameters or app types and forwards them, logging some events on the way.
 * AgoraEngine builds one of these around the caller's callback when it creates the engine. Some
 * SDK arguments are dropped, and the two stream-message events are accepted and ignored.
 */
package jp.jaldavel.app.shared.agora

import app.rtm.AgoraCallback
import io.agora.rtc2.ClientRoleOptions
import io.agora.rtc2.IRtcEngineEventHandler
import jp.jaldavel.app.shared.LastmileProbeOneWayResult
import jp.jaldavel.app.shared.LiveRtcStats
import jp.jaldavel.app.shared.logDebug

class AgoraEventHandler(private val callback: AgoraCallback) : IRtcEngineEventHandler() {
  override fun onAudioRouteChanged(routing: Int) {
    callback.onAudioRouteChanged(routing)
  }

  override fun onAudioVolumeIndication(
    speakers: Array<out IRtcEngineEventHandler.AudioVolumeInfo?>?, totalVolume: Int
  ) {
    // A null speakers array gives the callback a null list, while a null element inside it throws
    // NullPointerException through !!. Order is kept, so the nth AudioVolumeInfo matches the nth
    // SDK entry.
    var infoList = speakers?.map { info ->
      app.rtm.AudioVolumeInfo(
        info!!.uid, info.volume, info.vad, info.voicePitch
      )
    }
    callback.onAudioVolumeIndication(
      infoList, totalVolume
    )
  }

  override fun onClientRoleChanged(
    oldRole: Int, newRole: Int, newRoleOptions: ClientRoleOptions?
  ) {
    // newRoleOptions is neither logged nor forwarded.
    logDebug(message = "oldRole:$oldRole newRole:$newRole")
    callback.onClientRoleChanged(
      oldRole, newRole
    )
  }

  override fun onConnectionStateChanged(state: Int, reason: Int) {
    logDebug(message = "state:$state reason:$reason")
    callback.onConnectionStateChanged(
      state, reason
    )
  }

  override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
    logDebug(message = "channel:$channel uid:$uid")
    callback.onJoinChannelSuccess(
      channel, uid, elapsed
    )
  }

  override fun onLastmileProbeResult(result: IRtcEngineEventHandler.LastmileProbeResult?) {
    // A null result yields state 0 and rtt 0, and each missing direction report becomes an
    // all-zero LastmileProbeOneWayResult, so none of these fields reach the callback as null. For
    // example, a result with rtt 40 and no downlinkReport forwards rtt 40 and a zeroed downlink.
    callback?.onLastmileProbeResult(
      result = jp.jaldavel.app.shared.LastmileProbeResult(state = result?.state?.toInt() ?: 0,
        rtt = result?.rtt ?: 0,
        uplinkReport = result?.uplinkReport?.let {
          LastmileProbeOneWayResult(
            packetLossRate = result.uplinkReport.packetLossRate,
            jitter = result.uplinkReport.jitter,
            availableBandwidth = result.uplinkReport.availableBandwidth
          )
        } ?: LastmileProbeOneWayResult(
          packetLossRate = 0, jitter = 0, availableBandwidth = 0
        ),
        downlinkReport = result?.downlinkReport?.let {
          LastmileProbeOneWayResult(
            packetLossRate = result.downlinkReport.packetLossRate,
            jitter = result.downlinkReport.jitter,
            availableBandwidth = result.downlinkReport.availableBandwidth
          )
        } ?: LastmileProbeOneWayResult(
          packetLossRate = 0, jitter = 0, availableBandwidth = 0
        )
      )
    )
  }

  /**
   * The final RtcStats are dropped; the callback only learns that the channel was left.
   */
  override fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats?) {
    logDebug()
    callback.onLeaveChannel()
  }

  override fun onLocalAudioStats(localAudioStats: IRtcEngineEventHandler.LocalAudioStats) {
    // Forwards just the channel count, sent sample rate, sent bitrate and transmit packet loss, in
    // that positional order.
    callback.onLocalAudioStats(
      localAudioStats.numChannels, localAudioStats.sentSampleRate, localAudioStats.sentBitrate, localAudioStats.txPacketLossRate
    )
  }

  override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
    // fromValue is used only for readable log text; the callback gets the raw integers.
    logDebug(
      message = "uid:$uid txQuality:${AgoraConstants.NetworkQuality.fromValue(txQuality)} rxQuality:${AgoraConstants.NetworkQuality.fromValue(rxQuality)}"
    )
    callback.onNetworkQuality(uid, txQuality, rxQuality)
  }

  override fun onNetworkTypeChanged(networkType: Int) {
    callback.onNetworkTypeChanged(networkType)
  }

  override fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
    callback.onRejoinChannelSuccess(
      channel, uid, elapsed
    )
  }

  override fun onRtcStats(stats: IRtcEngineEventHandler.RtcStats) {
    // Arguments are positional, so their order must match the LiveRtcStats constructor; swapping
    // two stats of the same type would still compile and silently mislabel them.
    callback.onRtcStats(
      LiveRtcStats(
        stats.totalDuration,
        stats.txBytes,
        stats.rxBytes,
        stats.txAudioBytes,
        stats.txVideoBytes,
        stats.rxAudioBytes,
        stats.rxVideoBytes,
        stats.txKBitRate,
        stats.rxKBitRate,
        stats.txAudioKBitRate,
        stats.rxAudioKBitRate,
        stats.txVideoKBitRate,
        stats.rxVideoKBitRate,
        stats.users,
        stats.lastmileDelay,
        stats.txPacketLossRate,
        stats.rxPacketLossRate,
        stats.cpuTotalUsage,
        stats.cpuAppUsage,
        stats.gatewayRtt,
        stats.memoryAppUsageRatio,
        stats.memoryTotalUsageRatio,
        stats.memoryAppUsageInKbytes
      )
    )
  }

  /**
   * Stream messages are consumed here and not passed to the callback.
   */
  override fun onStreamMessage(uid: Int, streamId: Int, data: ByteArray?) {}

  override fun onStreamMessageError(
    uid: Int, streamId: Int, error: Int, missed: Int, cached: Int
  ) {}

  override fun onUserJoined(uid: Int, elapsed: Int) {
    logDebug(message = "uid:" + uid)
    callback.onUserJoined(
      uid, elapsed
    )
  }

  override fun onUserMuteAudio(uid: Int, muted: Boolean) {
    logDebug(message = "uid:" + uid + " muted:" + muted)
    callback.onUserMuteAudio(
      uid, muted
    )
  }

  override fun onUserOffline(uid: Int, reason: Int) {
    logDebug(message = "uid:$uid reason:$reason")
    callback.onUserOffline(
      uid, reason
    )
  }
}
