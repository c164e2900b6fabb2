/*
 * Immutable Datadog state snapshot; its RUM part defaults to null.
 */
package app.datadog

data class DatadogContext(
    val rum: DatadogRumContext? = null
)
