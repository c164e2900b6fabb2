package jp.jaldavel.app.shared

/**
 * Agora Rtc三語オン前の音質診断結果
 */
class AgoraRtcQuality{
    /**
     * 音質の状態
     * BAD=悪い、GOOD=悪くない
     */
    enum class PreCallStatus {
        /**
         * Only two outcomes exist, so there is no value for an untested check.
         */
        BAD,
        GOOD,
    }
}
