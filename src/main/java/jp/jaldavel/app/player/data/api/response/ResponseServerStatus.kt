/*
 * Reports whether the server is available, with scheduled maintenance details that may be absent.
 */
package jp.jaldavel.app.player.data.api.response

import com.google.gson.annotations.SerializedName

data class ResponseServerStatus(
  @SerializedName("is_available")
  val isAvailable: Boolean,
  @SerializedName("scheduled_maintenance")
  val scheduledMaintenance: ScheduledMaintenance?
)
