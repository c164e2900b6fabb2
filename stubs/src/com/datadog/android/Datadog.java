// Stand-in for Datadog SDK v1's Datadog entry point (dd-sdk-android is not served here). Nothing
// is uploaded: it keeps the settings and consent; Loggers write only once it is initialized.
package com.datadog.android;

import android.content.Context;
import com.datadog.android.core.configuration.Configuration;
import com.datadog.android.core.configuration.Credentials;
import com.datadog.android.privacy.TrackingConsent;

public class Datadog {
    private static Configuration configuration;
    private static Credentials credentials;
    private static TrackingConsent consent = TrackingConsent.PENDING;

    private Datadog() {
    }

    public static void initialize(Context context, Credentials credentials, Configuration configuration,
            TrackingConsent trackingConsent) {
        Datadog.credentials = credentials;
        Datadog.configuration = configuration;
        Datadog.consent = trackingConsent;
    }

    public static boolean isInitialized() {
        return configuration != null;
    }
}
