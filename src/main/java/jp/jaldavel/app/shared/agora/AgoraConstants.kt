/*
 * Groups two enums: log levels numbered 0, 1, 2, 4 and 8, and network quality ratings whose
 * numeric codes fromValue maps back to entries.
 */
package jp.jaldavel.app.shared.agora

class AgoraConstants {
    /**
     * The value parameter has no val, so it is not stored as a property and cannot be read from an
     * entry.
     */
    enum class LogLevel(value: Int) {
        LOG_LEVEL_NONE(0),
        LOG_LEVEL_INFO(1),
        LOG_LEVEL_WARN(2),
        LOG_LEVEL_ERROR(4),
        LOG_LEVEL_FATAL(8)
    }

    enum class NetworkQuality(val value: Int) {
        QUALITY_UNKNOWN(0),
        QUALITY_EXCELLENT(1),
        QUALITY_GOOD(2),
        QUALITY_POOR(3),
        QUALITY_BAD(4),
        QUALITY_VBAD(5),
        QUALITY_DOWN(6),
        QUALITY_DETECTING(8),
        QUALITY_OTHER(1000);

        companion object {
            /**
             * Searches every entry in turn; an unmatched code such as 7 falls back to
             * QUALITY_OTHER, as 1000 does.
             */
            fun fromValue(value: Int): NetworkQuality {
                return values().firstOrNull { it.value == value } ?: QUALITY_OTHER
            }
        }
    }
}
