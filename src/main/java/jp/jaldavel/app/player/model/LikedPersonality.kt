package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The personality who liked a comment (Comment.likedPersonality); the comment row shows its image.
 */
data class LikedPersonality(
    @SerializedName("image")
    val image: String?
) : Serializable
