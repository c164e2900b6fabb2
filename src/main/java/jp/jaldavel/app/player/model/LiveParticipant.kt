package jp.jaldavel.app.player.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Each property comes from the snake_case JSON key in its JsonFieldName. Serializable lets
 * instances be written with Java serialization.
 */
data class LiveParticipant(
    @JsonFieldName("user_id") val userId: Int,
    @JsonFieldName("user_view_id") val userViewId: String,
    @JsonFieldName("user_name") val userName: String,
    @JsonFieldName("user_image") val userImage: String,
    @JsonFieldName("is_authorized") val isAuthorized: Boolean,
    @JsonFieldName("is_personality") val isPersonality: Boolean,
    @JsonFieldName("is_premium_listener") val isPremiumListener: Boolean,
    @JsonFieldName("channel_view_id") val channelViewId: String
) : Serializable
