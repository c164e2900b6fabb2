package jp.jaldavel.app.player.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Each property comes from the snake_case JSON key in its SerializedName. Serializable lets
 * instances be written with Java serialization.
 */
data class LiveParticipant(
    @SerializedName("user_id") val userId: Int,
    @SerializedName("user_view_id") val userViewId: String,
    @SerializedName("user_name") val userName: String,
    @SerializedName("user_image") val userImage: String,
    @SerializedName("is_authorized") val isAuthorized: Boolean,
    @SerializedName("is_personality") val isPersonality: Boolean,
    @SerializedName("is_premium_listener") val isPremiumListener: Boolean,
    @SerializedName("channel_view_id") val channelViewId: String
) : Serializable
