/*
 * Callback contract for Datadog events: reset, consent changes, configuration with init
 * parameters, and context updates.
 */
package app.datadog

import com.datadog.android.privacy.TrackingConsent
import privacy.ConsentListener

interface DatadogListener : ConsentListener {
    fun onReset()
    override fun onConsentChanged(previousConsent: TrackingConsent, newConsent: TrackingConsent)
    fun onConfigured(params: SdkInitParams)
    fun onContextChanged(context: DatadogContext)
}
