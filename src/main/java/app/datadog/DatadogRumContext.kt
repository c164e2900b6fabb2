/*
 * Groups RUM application, session and view identifiers; each may be null.
 */
package app.datadog

data class DatadogRumContext(
    val applicationId: String? = null,
    val sessionId: String? = null,
    val viewId: String? = null
)
