// Stand-in for Adjust SDK v4's AndroidIdUtil: reads the device's ANDROID_ID. A device assigns
// that id at its first boot; where the host's device has none yet (Robolectric's), one is
// assigned here the same way, once, and kept in the device's settings.
package com.adjust.sdk;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

public class AndroidIdUtil {
    private AndroidIdUtil() {
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null) {
            id = Long.toHexString(UUID.randomUUID().getMostSignificantBits());
            Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, id);
        }
        return id;
    }
}
