package privacy

import com.datadog.android.privacy.TrackingConsent

/**
 * Callback that receives both the previous and the new tracking consent values.
 */
interface ConsentListener {
    fun onConsentChanged(oldValue: TrackingConsent, newValue: TrackingConsent)
}
