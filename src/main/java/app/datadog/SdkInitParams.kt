/*
 * Bundles the Android context, environment and service names, and tracking consent for
 * configuration.
 */
package app.datadog

import android.content.Context
import com.datadog.android.privacy.TrackingConsent

class SdkInitParams(
    val context: Context,
    val envName: String,
    val serviceName: String,
    val trackingConsent: TrackingConsent
)
