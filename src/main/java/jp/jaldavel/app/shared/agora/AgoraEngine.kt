/*
 * Wraps one shared RtcEngine behind a process-wide singleton and forwards audio, channel and
 * network-probe calls to it. Callers first get the engine through getOrCreateInstance or
 * getOrCreateInstanceWithHandler. Both check the companion's instance field, lock the companion,
 * check again and only then build an engine, so the first caller's settings win and later callers
 * get the same object. Most instance methods log, call one SDK method and hand back its integer
 * status. destroy tears the SDK engine down and clears the field, so the next factory call builds
 * a new one.
 */
package jp.jaldavel.app.shared.agora

import android.content.Context
import app.rtm.AgoraCallback
import io.agora.rtc2.Constants
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import io.agora.rtc2.internal.LastmileProbeConfig
import jp.jaldavel.app.shared.logDebug
import jp.jaldavel.app.shared.logInfo

class AgoraEngine(rtcEngine: RtcEngine) {
  /**
   * The SDK engine every wrapper calls; it is public, so code holding an AgoraEngine can also
   * reach SDK methods not wrapped here.
   */
  val engine: RtcEngine = rtcEngine

  companion object {
    /**
     * Shared singleton read by both factories; it is set only when a factory creates an engine and
     * is reset to null by destroy.
     */
    var instance: AgoraEngine? = null

    /**
     * Copies the wrapper's settings into an RtcEngineConfig; the config argument is ignored
     * entirely once an engine already exists.
     */
    fun getOrCreateInstance(config: RtcEngineConfigWrapper): AgoraEngine =
      instance ?: synchronized(this) {
        logDebug()
        // Checked again under the lock because another thread may have created the engine between
        // the unlocked check and entering synchronized; the trailing also binds to run, not to the
        // elvis, so the field is written only when this branch creates a new engine.
        instance ?: run {
          val configFactory = RtcEngineConfig().apply {
            // The cast throws if context is null or not an Android Context.
            mContext = config.context as Context
            mAppId = config.appId
            // A handler, when given, is wrapped so SDK events reach the app's AgoraCallback;
            // otherwise mEventHandler is left at its default.
            config.eventHandler?.let { mEventHandler = AgoraEventHandler(it) }
            // Each region maps to a distinct single bit, and GLOB sets all 32 bits, which toInt
            // turns into -1; with no areaCode the config keeps its default.
            config.areaCode?.let {
              mAreaCode = when (it) {
                RtcEngineConfigWrapper.AreaCode.AREA_CODE_CN -> 0x00000001
                RtcEngineConfigWrapper.AreaCode.AREA_CODE_NA -> 0x00000002
                RtcEngineConfigWrapper.AreaCode.AREA_CODE_EU -> 0x00000004
                RtcEngineConfigWrapper.AreaCode.AREA_CODE_AS -> 0x00000008
                RtcEngineConfigWrapper.AreaCode.AREA_CODE_JP -> 0x00000010
                RtcEngineConfigWrapper.AreaCode.AREA_CODE_IN -> 0x00000020
                RtcEngineConfigWrapper.AreaCode.AREA_CODE_GLOB -> 0xFFFFFFFF.toInt()
              }
            }
            mLogConfig = buildLogConfig(config.logConfig)
          }
          var instance = AgoraEngine(RtcEngine.create(configFactory))
          instance
        }.also { AgoraEngine.instance = it }
      }


    /**
     * Same double-checked creation as getOrCreateInstance, but it uses the SDK's three-argument
     * create, so this path sets no area code or log config. The AgoraEventHandler is built before
     * the second check and is discarded if an engine already exists.
     */
    fun getOrCreateInstanceWithHandler(
      handler: AgoraCallback, context: Any?, appId: String
    ): AgoraEngine =
      instance ?: synchronized(this) {
        logDebug()
        val eventHandler = AgoraEventHandler(handler)
        instance ?: run {
          var instance = AgoraEngine(RtcEngine.create(context as Context, appId, eventHandler))
          instance
        }.also { AgoraEngine.instance = it }
      }

    /**
     * Releases the SDK engine first, then clears the field so the next factory call creates a new
     * one; an AgoraEngine a caller still holds keeps its old engine reference.
     */
    fun destroy() {
      logDebug()
      RtcEngine.destroy()
      instance = null
      logInfo()
    }

    /**
     * fileSizeInKB is overwritten only when fileSize is given. The when is an exhaustive
     * expression that maps each wrapper level to the SDK value of the same name, so a new wrapper
     * level fails to compile until it is mapped here.
     */
    private fun buildLogConfig(config: RtcEngineConfigWrapper.LogConfig): RtcEngineConfig.LogConfig {
      return RtcEngineConfig.LogConfig().apply {
        filePath = config.filePath
        config.fileSize?.let {
          fileSizeInKB = it.toInt()
        }
        this.level = when (config.level) {
          AgoraConstants.LogLevel.LOG_LEVEL_NONE -> Constants.LogLevel.getValue(Constants.LogLevel.LOG_LEVEL_NONE)
          AgoraConstants.LogLevel.LOG_LEVEL_INFO -> Constants.LogLevel.getValue(Constants.LogLevel.LOG_LEVEL_INFO)
          AgoraConstants.LogLevel.LOG_LEVEL_WARN -> Constants.LogLevel.getValue(Constants.LogLevel.LOG_LEVEL_WARN)
          AgoraConstants.LogLevel.LOG_LEVEL_ERROR -> Constants.LogLevel.getValue(Constants.LogLevel.LOG_LEVEL_ERROR)
          AgoraConstants.LogLevel.LOG_LEVEL_FATAL -> Constants.LogLevel.getValue(Constants.LogLevel.LOG_LEVEL_FATAL)
        }
      }
    }
  }

  /**
   * Logs, forwards to joinChannel and returns the SDK's status unchanged; the single-call wrappers
   * below follow the same pattern.
   */
  fun joinChannelWithInfo(
    token: String, channelName: String, optionalInfo: String, uid: Int
  ): Int {
    logDebug()
    val result = engine.joinChannel(token, channelName, optionalInfo, uid).also { result ->
      logInfo(message = "result:" + result)
    }
    return result
  }

  fun leaveChannel(): Int {
    logDebug()
    val result = engine.leaveChannel().also { result ->
      logInfo(message = "result:" + result)
    }
    return result
  }

  fun setClientRole(role: Int): Int {
    logDebug(message = "role:" + role)
    val result = engine.setClientRole(role).also { result ->
      logInfo(message = "result:" + result)
    }
    return result
  }

  fun setDefaultSpeakerphoneRoute(enable: Boolean): Int {
    logDebug()
    val result = engine.setDefaultAudioRoutetoSpeakerphone(enable).also { result ->
      logInfo(message = "result:" + result)
    }
    return result
  }

  fun setDefaultAudioRouteToSpeakerphone(defaultToSpeaker: Boolean): Int {
    logDebug()
    val result = engine.setDefaultAudioRoutetoSpeakerphone(defaultToSpeaker).also { result ->
      logInfo(message = "result:" + result)
    }
    return result
  }

  fun muteLocalAudioStream(mute: Boolean): Int {
    logDebug()
    val result = engine.muteLocalAudioStream(mute).also { result ->
      logInfo(message = "result:" + result)
    }
    return result
  }

  fun setChannelProfile(profile: Int): Int {
    logDebug(message = "profile:" + profile)
    val result = engine.setChannelProfile(profile).also { result ->
      logInfo(message = "result:" + result)
    }
    return result
  }

  fun setEnableSpeakerphone(enable: Boolean): Int {
    logDebug()
    val result = engine.setEnableSpeakerphone(enable).also { result ->
      logInfo(message = "result:" + result)
    }
    return result
  }

  fun adjustAudioMixingVolume(volume: Int): Int {
    logDebug()
    return engine.adjustAudioMixingVolume(volume).also { result ->
      logInfo(message = "result:" + result)
    }
  }

  fun adjustPlaybackSignalVolume(volume: Int): Int {
    logDebug()
    return engine.adjustPlaybackSignalVolume(volume).also { result ->
      logInfo(message = "result:" + result)
    }
  }

  fun adjustRecordingSignalVolume(volume: Int): Int {
    logDebug()
    return engine.adjustRecordingSignalVolume(volume).also { result ->
      logInfo(message = "result:" + result)
    }
  }

  fun stopLastmileProbeTest(): Int {
    logDebug()
    return engine.stopLastmileProbeTest().also { result ->
      logInfo(message = "result:" + result)
    }
  }

  fun enableAudioVolumeIndication(interval: Int, smooth: Int, report: Boolean): Int {
    logDebug()
    return engine.enableAudioVolumeIndication(interval, smooth, report).also { result ->
      logInfo(message = "result:" + result)
    }
  }

  /**
   * Readies the engine for a host's broadcast: recording and playback at their default level (100),
   * whatever an earlier session left.
   */
  fun setUp(): Int {
    // Only the playback call's result is returned; the recording call's result is logged inside
    // its own wrapper and then dropped.
    logDebug()
    adjustRecordingSignalVolume(100)
    return adjustPlaybackSignalVolume(100).also { result ->
      logInfo(message = "result:" + result)
    }
  }

  fun enableAutoFallback(): Int {
    logDebug()
    // Passes a JSON parameter string in which the value is the string "true", not a JSON boolean.
    return engine.setParameters("{\"rtc.auto_fallback\":\"true\"}").also { result ->
      logInfo(message = "result:" + result)
    }
  }

  fun startLastmileProbeTest(): Int {
    logDebug()
    // Uses LastmileProbeConfig as constructed, without setting the direction or bitrate fields
    // that startLastmileProbeWithBitrate sets.
    val config = LastmileProbeConfig()
    var result = engine.startLastmileProbeTest(config).also { result ->
      logInfo(message = "result:" + result)
    }
    return result
  }

  fun resetAndJoinChannel(token: String, channelName: String, uid: Int): Int {
    logDebug()
    // Leaves through the engine directly, so the leave result is neither logged nor checked before
    // joining with an empty optionalInfo; only the join result is returned.
    engine.leaveChannel()
    return engine.joinChannel(token, channelName, "", uid).also { result ->
      logInfo(message = "result:" + result)
    }
  }

  fun startLastmileProbeWithBitrate() {
    // Probes both directions with an expected bitrate of 100000 each way; the SDK's return code is
    // discarded, so this method gives the caller no status.
    val config = DefaultLastmileProbeConfig()
    config.probeUplink = true
    config.probeDownlink = true
    config.expectedUplinkBitrate = 100000
    config.expectedDownlinkBitrate = 100000
    engine.startLastmileProbeTest(config)
  }

  fun stopLastmileProbe() {
    engine.stopLastmileProbeTest()
  }

  /**
   * Adds no members, so it behaves exactly as LastmileProbeConfig.
   */
  class DefaultLastmileProbeConfig : LastmileProbeConfig() {
  }
}
