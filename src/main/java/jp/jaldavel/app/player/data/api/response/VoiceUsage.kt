/*
 * Maps one voice entry from JSON: an id, an integer duration and a file string.
 */
package jp.jaldavel.app.player.data.api.response

import com.google.gson.annotations.SerializedName

data class VoiceUsage(
    @SerializedName("id")
    val id: Int,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("file")
    val file: String,
)
