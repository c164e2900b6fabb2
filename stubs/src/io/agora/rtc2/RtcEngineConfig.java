// Stand-in for Agora RTC 4's RtcEngineConfig: what RtcEngine.create is given.
package io.agora.rtc2;

import android.content.Context;

/**
 * Agora's RtcEngineConfig has more fields, such as mChannelProfile.
 */
public class RtcEngineConfig {
    public Context mContext;
    public String mAppId;
    public IRtcEngineEventHandler mEventHandler;
    public int mAreaCode = 0xFFFFFFFF;
    public LogConfig mLogConfig;

    public RtcEngineConfig() {
    }

    public static class LogConfig {
        public String filePath;
        public int fileSizeInKB = -1;
        public int level = Constants.LogLevel.getValue(Constants.LogLevel.LOG_LEVEL_INFO);

        public LogConfig() {
        }
    }
}
