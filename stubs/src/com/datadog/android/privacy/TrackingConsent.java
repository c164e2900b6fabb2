// Stand-in for Datadog SDK v1's TrackingConsent (dd-sdk-android is not served here).
package com.datadog.android.privacy;

public enum TrackingConsent {
    GRANTED, NOT_GRANTED, PENDING
}
