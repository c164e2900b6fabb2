package jp.jaldavel.app.player.data.api.response

import com.google.gson.annotations.SerializedName as c

/**
 * duration has no unit or range check, and file is an unvalidated string.
 */
data class VoiceUsage(
    @c("id")
    val id: Int,
    @c("duration")
    val duration: Int,
    @c("file")
    val file: String,
)
