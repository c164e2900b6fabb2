/*
 * Keeps the JSON "end" field as raw text that nothing here parses.
 */
package jp.jaldavel.app.player.data.api.response

import com.google.gson.annotations.SerializedName

data class ScheduledMaintenance(
    @SerializedName("end")
    val end: String
)
