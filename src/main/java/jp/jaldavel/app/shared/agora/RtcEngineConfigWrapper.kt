/*
 * Mutable settings for creating an RTC engine: an untyped context, an app id, an optional region,
 * an AgoraCallback handler, and nested log settings that default to INFO level.
 */
package jp.jaldavel.app.shared.agora

import app.rtm.AgoraCallback

/**
 * Every property is a var with a default, so an instance can start empty; copy() shares the same
 * LogConfig object.
 */
data class RtcEngineConfigWrapper(
    var context: Any? = null,
    var appId: String = "",
    var areaCode: AreaCode? = null,
    var eventHandler: AgoraCallback? = null,
    var logConfig: LogConfig = LogConfig()
) {

    data class LogConfig(
        var filePath: String? = null,
        var fileSize: Int? = null,
        var level: AgoraConstants.LogLevel = AgoraConstants.LogLevel.LOG_LEVEL_INFO
    )

    enum class AreaCode {
        AREA_CODE_CN, AREA_CODE_NA, AREA_CODE_EU, AREA_CODE_AS, AREA_CODE_JP, AREA_CODE_IN,
        AREA_CODE_GLOB
    }

}
