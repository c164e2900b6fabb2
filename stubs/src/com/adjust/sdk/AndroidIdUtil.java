// Stand-in for Adjust SDK v4's AndroidIdUtil: reads the device's ANDROID_ID.
package com.adjust.sdk;

import android.content.Context;
import android.provider.Settings;

public class AndroidIdUtil {
    private AndroidIdUtil() {
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
