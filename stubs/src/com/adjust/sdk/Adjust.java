// Stand-in for Adjust SDK v4's Adjust entry point (adjust-android is not served here). Nothing is
// sent anywhere: tracked events are written to the log at DEBUG level or below.
package com.adjust.sdk;

import android.util.Log;

public class Adjust {
    private static final String TAG = "Adjust";
    private static AdjustConfig config;
    private static boolean resumed;

    private Adjust() {
    }

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        Log.i(TAG, "started in " + adjustConfig.environment);
    }

    public static void onResume() {
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }

    /** Events tracked before onCreate are dropped, as Adjust drops them. */
    public static void trackEvent(AdjustEvent event) {
        if (config == null || event == null) return;
        if (config.logLevel.ordinal() <= LogLevel.DEBUG.ordinal()) {
            Log.d(TAG, "event " + event.getEventToken() + " " + event.getCallbackParameters());
        }
    }
}
