/*
 * Holds one play-log record as a request body, which Gson writes as JSON under the snake_case keys
 * given below.
 */
package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName

/**
 * datetime is a plain String, so the caller decides its format.
 */
data class PlayLogRequest(
    @SerializedName("voice_id")
    val voiceId: Int,
    @SerializedName("chapter_id")
    val chapterId: Int,
    @SerializedName("datetime")
    val datetime: String,
    @SerializedName("start")
    val start: Int,
    @SerializedName("end")
    val end: Int,
    @SerializedName("count")
    val count: Boolean
)
