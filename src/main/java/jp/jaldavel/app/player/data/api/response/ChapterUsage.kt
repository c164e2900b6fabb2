/*
 * Gson maps one chapter's JSON record onto this class, renaming snake_case keys such as
 * attached_url to camelCase properties.
 */
package jp.jaldavel.app.player.data.api.response

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "voice" fills voiceUsage, a nested VoiceUsage object.
 */
data class ChapterUsage(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("attached_url")
    val attachedUrl: String,
    @SerializedName("attached_image")
    val attachedImage: String,
    @SerializedName("is_completed")
    val isCompleted: Boolean,
    @SerializedName("voice")
    val voiceUsage: VoiceUsage
)
