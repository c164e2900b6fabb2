package jp.jaldavel.app.player.data.api.response

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Unlike the other responses, this is not Serializable. scheduledMaintenance may be null.
 */
data class ResponseServerStatus(
  @JsonField("is_available")
  val isAvailable: Boolean,
  @JsonField("scheduled_maintenance")
  val scheduledMaintenance: ScheduledMaintenance?
)
