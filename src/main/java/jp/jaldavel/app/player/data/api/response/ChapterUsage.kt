package jp.jaldavel.app.player.data.api.response

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * The "voice" key binds to voiceUsage; renaming the property keeps the wire name.
 */
data class ChapterUsage(
    @JsonKey("id")
    val id: Int,
    @JsonKey("name")
    val name: String,
    @JsonKey("attached_url")
    val attachedUrl: String,
    @JsonKey("attached_image")
    val attachedImage: String,
    @JsonKey("is_completed")
    val isCompleted: Boolean,
    @JsonKey("voice")
    val voiceUsage: VoiceUsage
)
